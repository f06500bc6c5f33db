/*
 * Carries one entry of a feed list. An entry is either a post, with its author, question, tags and
 * like and comment counts, or an advert built from an image, a link and an update time; the type
 * field tells the two apart. It has no @SerializedName annotations, so it is filled through its
 * constructors and setters. Identity rests on feedId alone, because equals, hashCode and compareTo
 * read only that field.
 */
package com.talsalin.beentrance.Model;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class FeedItem implements Serializable, Comparable<FeedItem> {

    /**
     * Starts at -1 and stays so unless the post constructor or setFeedId supplies a value. Since
     * equals reads only this field, any two items left at -1 are equal.
     */
    private int feedId = -1;
    private UserData userData;
    private String feedImageUrl;
    private String feedDate;
    private String feedQuestion;
    private List<String> taggedUsers;
    private QuestionModel questionModel;
    /**
     * These flags default to false. The post constructor sets all three, and the advert
     * constructor leaves them false.
     */
    private boolean liked, savedFeed, edited;
    private int numberOfLikes, numberOfComments;

    private String mentorReply;
    private String speciality;

    private String title;
    private String synopsis;

    private String mentorType;
    private ImageDimension imageDimension;

    /**
     * Defaults to "feed". Only the advert constructor and setType change it.
     */
    private String type = "feed";
    /**
     * Neither constructor writes this field, so it stays -1 unless setAdId is called.
     */
    private int adId = -1;

    private String adImage;
    private String adLink;
    private String updatedAt;

    private String userType;

    /**
     * No constructor takes this value, so it is null until setProfileImageUrl fills it.
     */
    private String profileImageUrl;

    public FeedItem() {}

    /**
     * Builds a post item by copying each argument into its field, and stores taggedUsers by
     * reference, so later changes to the caller's list show through getTaggedUsers. The parameter
     * order interleaves flags and counts (liked, numberOfLikes, savedFeed, numberOfComments,
     * edited), so swapping two booleans or two ints still compiles.
     */
    public FeedItem(int feedId, UserData userData, String feedImageUrl, String feedDate,
                    String feedQuestion, List<String> taggedUsers, QuestionModel questionModel,
                    boolean liked, int numberOfLikes, boolean savedFeed, int numberOfComments,
                    boolean edited, String mentorReply, String speciality, String title,
                    String synopsis, String mentorType, String userType, ImageDimension imageDimension) {
        this.feedId = feedId;
        this.userData = userData;
        this.feedImageUrl = feedImageUrl;
        this.feedDate = feedDate;
        this.feedQuestion = feedQuestion;
        this.taggedUsers = taggedUsers;
        this.questionModel = questionModel;
        this.liked = liked;
        this.numberOfLikes = numberOfLikes;
        this.savedFeed = savedFeed;
        this.numberOfComments = numberOfComments;
        this.edited = edited;
        this.mentorReply = mentorReply;
        this.speciality = speciality;
        this.title = title;
        this.synopsis = synopsis;
        this.mentorType = mentorType;
        this.userType = userType;
        this.imageDimension = imageDimension;
    }

    /**
     * Builds an advert item from type, image, link and update time. The post fields stay null,
     * zero or false, and feedId and adId keep their -1 defaults.
     */
    public FeedItem(final int id, final String type, final String adImage, final String adLink, final String updatedAt) {
        this.type = type;
        this.adImage = adImage;
        this.adLink = adLink;
        this.updatedAt = updatedAt;
    }

    public int getAdId() {
        return adId;
    }

    public String getAdImage() {
        return adImage;
    }

    public String getAdLink() {
        return adLink;
    }

    public String getFeedDate() {
        return feedDate;
    }

    public int getFeedId() {
        return feedId;
    }

    public String getFeedImageUrl() {
        return feedImageUrl;
    }

    public String getFeedQuestion() {
        return feedQuestion;
    }

    public ImageDimension getImageDimension() {
        return imageDimension;
    }

    public String getMentorReply() {
        return mentorReply;
    }

    public String getMentorType() {
        return mentorType;
    }

    public int getNumberOfComments() {
        return numberOfComments;
    }

    public int getNumberOfLikes() {
        return numberOfLikes;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public QuestionModel getQuestionModel() {
        return questionModel;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public List<String> getTaggedUsers() {
        return taggedUsers;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public UserData getUserData() {
        return userData;
    }

    public String getUserType() {
        return userType;
    }

    public boolean isEdited() {
        return edited;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isSavedFeed() {
        return savedFeed;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setAdImage(String adImage) {
        this.adImage = adImage;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    public void setFeedDate(String feedDate) {
        this.feedDate = feedDate;
    }

    public void setFeedId(int feedId) {
        this.feedId = feedId;
    }

    public void setFeedImageUrl(String feedImageUrl) {
        this.feedImageUrl = feedImageUrl;
    }

    public void setFeedQuestion(String feedQuestion) {
        this.feedQuestion = feedQuestion;
    }

    public void setImageDimension(ImageDimension imageDimension) {
        this.imageDimension = imageDimension;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setMentorReply(String mentorReply) {
        this.mentorReply = mentorReply;
    }

    public void setMentorType(String mentorType) {
        this.mentorType = mentorType;
    }

    public void setNumberOfComments(int numberOfComments) {
        this.numberOfComments = numberOfComments;
    }

    public void setNumberOfLikes(int numberOfLikes) {
        this.numberOfLikes = numberOfLikes;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setQuestionModel(QuestionModel questionModel) {
        this.questionModel = questionModel;
    }

    public void setSavedFeed(boolean savedFeed) {
        this.savedFeed = savedFeed;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setTaggedUsers(List<String> taggedUsers) {
        this.taggedUsers = taggedUsers;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Orders items by ascending feedId using the difference of the two ids. Comparing 12 with 30
     * gives -18, so 12 sorts first, and equal ids give 0, in line with equals.
     */
    @Override
    public int compareTo(FeedItem feedItem) {
        return this.feedId - feedItem.feedId;
    }

    /**
     * Items are equal when they are the same class and share feedId, whatever their other fields
     * hold.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FeedItem feedItem = (FeedItem) o;
        return feedId == feedItem.feedId;
    }

    /**
     * Hashes only feedId, to match equals. Changing the id with setFeedId while the item sits in a
     * hash set or serves as a map key changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(feedId);
    }
}
