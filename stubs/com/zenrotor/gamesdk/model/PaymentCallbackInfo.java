/*
 * Stand-in for the game SDK: a paid order (the stand-in never pays).
 */
package com.zenrotor.gamesdk.model;

public class PaymentCallbackInfo {
}
