/*
 * Lists three feed kinds, MYFEED, ALLFEED and SAVEDFEED, as enum constants.
 */
package feed;

public enum FeedType {
    MYFEED,
    ALLFEED,
    SAVEDFEED;
}
