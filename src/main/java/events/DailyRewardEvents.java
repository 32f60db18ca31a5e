/*
 * A fixed set of named events. toString returns the name, and the name is what EventLogger logs
 * the event under.
 */
package events;

/**
 * Events of the daily check-in sheets.
 */
public final class DailyRewardEvents {
    /** A daily check-in sheet was closed. */
    public static final DailyRewardEvents DIALOG_DISMISSED = new DailyRewardEvents("daily_reward_dialog_dismissed");

    public final String name;

    private DailyRewardEvents(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
