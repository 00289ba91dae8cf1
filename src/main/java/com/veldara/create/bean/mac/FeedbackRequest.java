/*
 * Carries one public string field, feedback, with no accessors or checks.
 */
package com.veldara.create.bean.mac;

public class FeedbackRequest {
    public String feedback;

}
