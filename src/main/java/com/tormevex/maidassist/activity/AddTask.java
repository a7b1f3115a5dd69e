package com.tormevex.maidassist.activity;

/**
 * The planner's "add task": AssignMessageActivity's form with an empty message, the category
 * picked with ADD_TASK, and the day from the planner's date dialog (SMS_INFO/DATE) or today.
 */
public class AddTask extends AssignMessageActivity {

    @Override
    protected boolean isAddTask() {
        return true;
    }
}
