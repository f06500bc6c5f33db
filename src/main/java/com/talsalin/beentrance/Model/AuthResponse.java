package com.talsalin.beentrance.Model;

import java.io.Serializable;

/**
 * The envelope of the login answers.
 */
public class AuthResponse extends BasicResponse implements Serializable {
}
