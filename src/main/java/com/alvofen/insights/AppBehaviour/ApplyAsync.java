/*
 * A callback that SigningIn runs after a successful re-login attempt.
 */
package com.alvofen.insights.AppBehaviour;

public interface ApplyAsync {
    void activateAsync();
}
