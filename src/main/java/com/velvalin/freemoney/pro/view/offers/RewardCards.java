/*
 * Static helper that writes a reward's texts and payout into a card and maps its status to a
 * label. The label is hidden when no status applies.
 */
package com.velvalin.freemoney.pro.view.offers;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.RewardStatus;

import app.util.AppUtils;

/** Fills a reward card from one reward's fields. */
final class RewardCards {
    private RewardCards() {
    }

    static void fill(PrimaryRewardCard card, String title, String description, Double amount, RewardStatus status) {
        card.title.setText(title);
        card.description.setText(description);
        card.payout.setText(AppUtils.formatAmount(amount));
        // 0 stands for no label: it is never a valid resource id, so it marks the null and
        // unlisted statuses.
        int label;
        if (status == null) {
            label = 0;
        } else switch (status) {
            case ONGOING:
                label = R.string.reward_status_ongoing;
                break;
            case LOCAL_VERIFIED:
                label = R.string.pending_verification;
                break;
            case SERVER_VERIFIED:
            // Verified by the server and completed share one label, as EXPIRED and INVALID do
            // below.
            case COMPLETED:
                label = R.string.reward_status_completed;
                break;
            case LOCKED:
                label = R.string.reward_status_locked;
                break;
            case EXPIRED:
            case INVALID:
                label = R.string.reward_status_expired;
                break;
            default:
                label = 0;
        }
        card.status.setVisibility(label == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        // The text is set only for a real id, because setText with 0 would fail to find a string.
        if (label != 0) card.status.setText(label);
    }
}
