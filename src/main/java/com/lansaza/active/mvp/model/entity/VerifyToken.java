package com.lansaza.active.mvp.model.entity;

/**
 * The "verify_token" object of the verify-code and reset-password responses; no caller reads a
 * field of it.
 */
public class VerifyToken {
}
