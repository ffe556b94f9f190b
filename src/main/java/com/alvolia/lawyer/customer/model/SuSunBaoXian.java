package com.alvolia.lawyer.customer.model;

/**
 * 诉讼保险
 */
public class SuSunBaoXian {
}
