// Stand-in for the social network SDK's service error, passed to DialogListener.onFacebookError.
package com.facebook.android;

/**
 * Unlike the real class, has no message or error-code constructors.
 */
public class FacebookError extends RuntimeException {
}
