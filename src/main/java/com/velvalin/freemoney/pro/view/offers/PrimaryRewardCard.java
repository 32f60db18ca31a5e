/*
 * Card that inflates the shared reward layout and holds its title, description, payout and status
 * views. RewardCards fills these views from either reward type.
 */
package com.velvalin.freemoney.pro.view.offers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.PostbackReward;
import com.velvalin.freemoney.pro.view.PrimaryCard;

/**
 * The offer's main (postback) reward: what to do, what it pays and where it stands.
 */
public class PrimaryRewardCard extends PrimaryCard {
    /**
     * Protected, so RewardCards in this package and AdditionalRewardCard can write these views;
     * all four ids must exist in layout_reward_card.
     */
    protected final AppCompatTextView title;
    protected final AppCompatTextView description;
    protected final AppCompatTextView payout;
    protected final AppCompatTextView status;

    public PrimaryRewardCard(Context context) {
        this(context, null);
    }

    public PrimaryRewardCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated into the card itself, which is a FrameLayout, so the layout's root becomes the
        // card's child.
        LayoutInflater.from(context).inflate(R.layout.layout_reward_card, this, true);
        title = findViewById(R.id.reward_card_title);
        description = findViewById(R.id.reward_card_description);
        payout = findViewById(R.id.reward_card_payout);
        status = findViewById(R.id.reward_card_status);
    }

    public void setData(PostbackReward reward) {
        // The reward and its payout must be non-null; the amount is passed on to be formatted.
        RewardCards.fill(this, reward.getTitle(), reward.getDescription(), reward.getPayout().getAmount(), reward.getStatus());
    }
}
