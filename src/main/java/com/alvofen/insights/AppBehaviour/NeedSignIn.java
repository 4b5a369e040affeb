package com.alvofen.insights.AppBehaviour;

/**
 * Receives SigningIn's result: true with the response, or false with empty text.
 */
public interface NeedSignIn {
    void signInCallBack(boolean credentialsAreCorrect, String message);
}
