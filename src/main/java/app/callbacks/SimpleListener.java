/*
 * Empty interface with no methods; implementers are given nothing to provide.
 */
package app.callbacks;

public interface SimpleListener {}
