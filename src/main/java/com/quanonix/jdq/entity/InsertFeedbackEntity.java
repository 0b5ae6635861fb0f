package com.quanonix.jdq.entity;

/**
 * Has no fields: the insertFeedback reply is judged by its code only.
 */
public class InsertFeedbackEntity {
}
