/*
 * Stand-in for the game SDK: why a payment failed.
 */
package com.zenrotor.gamesdk.model;

public class PaymentErrorMsg {
    public String msg;
}
