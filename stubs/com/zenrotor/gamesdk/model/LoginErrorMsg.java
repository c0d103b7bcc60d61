/*
 * Stand-in for the game SDK: why a sign-in failed.
 */
package com.zenrotor.gamesdk.model;

public class LoginErrorMsg {
    public String msg;
}
