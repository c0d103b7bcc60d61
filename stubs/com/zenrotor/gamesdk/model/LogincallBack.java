/*
 * Stand-in for the game SDK: a signed-in player.
 */
package com.zenrotor.gamesdk.model;

public class LogincallBack {
    public String mem_id;
    public String uid;
    public String user_token;
    public String authInfo;
}
