/*
 * Reward card that reuses the main reward card's layout and fills it from a retention reward.
 */
package com.velvalin.freemoney.pro.view.offers;

import android.content.Context;
import android.util.AttributeSet;

import com.velvalin.freemoney.pro.model.RetentionReward;

/**
 * The offer's retention reward: paid for keeping the app for some days after the main task.
 */
public class AdditionalRewardCard extends PrimaryRewardCard {

    public AdditionalRewardCard(Context context) {
        this(context, null);
    }

    public AdditionalRewardCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(RetentionReward reward) {
        // Takes the same fill path as the main reward; the reward and its payout must be non-null,
        // or this throws.
        RewardCards.fill(this, reward.getTitle(), reward.getDescription(), reward.getPayout().getAmount(), reward.getStatus());
    }
}
