/*
 * One-method callback; the implementer receives the tapped code as a String.
 */
package toolbar;

/**
 * Told when the referral code on the home user card is tapped.
 */
public interface HomeToolbarListener {
    void onReferralCodeClick(String code);
}
