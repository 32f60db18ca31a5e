/*
 * Holds every view of the profile dashboard as a final field. The screen has two sections, profile
 * info and statistics. Each section has its own loader and its own error view, so the two can show
 * different states, and both sit under one SwipeRefreshLayout. The statistics section shows
 * totals, each in a PrimaryCard paired with a text view.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.velvalin.freemoney.pro.view.PrimaryCard;
import com.velvalin.freemoney.pro.view.loaders.HorizontalLoadingView;
import com.velvalin.freemoney.pro.view.loaders.VerticalLoadingView;
import com.velvalin.freemoney.pro.view.wallet.ErrorView;

/**
 * Views of fragment_profile (the profile dashboard).
 */
public final class FragmentProfileBinding {
    public final ConstraintLayout root;
    public final AppCompatImageButton btnEditProfile;
    /**
     * There is one error view per section. errorViewProfileInfo belongs to the user info and
     * errorViewStatistics to the totals.
     */
    public final ErrorView errorViewProfileInfo;
    public final ErrorView errorViewStatistics;
    /**
     * Guidelines only position other views in the layout. They are held here but have no content
     * to set.
     */
    public final Guideline guidelineBottom;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final AppCompatImageView imgVerified;
    public final ConstraintLayout layoutProfileInfo;
    public final ConstraintLayout layoutStatistics;
    /**
     * There is one refresh layout for the whole screen. The loaders and error views are separate
     * fields, so each section's state is still set on its own.
     */
    public final SwipeRefreshLayout layoutSwipeRefresh;
    /**
     * Each statistic card pairs with the text field of the same stem below, for example
     * layoutTotalInrEarned with totalInrEarnedText.
     */
    public final PrimaryCard layoutTotalInrEarned;
    public final PrimaryCard layoutTotalOffersTried;
    public final PrimaryCard layoutTotalReferrals;
    public final PrimaryCard layoutTotalVelvalinEarned;
    public final PrimaryCard layoutUserInfo;
    /**
     * The loader types differ by section: a horizontal loader for profile info and a vertical
     * loader for statistics.
     */
    public final HorizontalLoadingView loadingViewProfileInfo;
    public final VerticalLoadingView loadingViewStatistics;
    public final AppCompatTextView tvEarningSince;
    public final AppCompatTextView tvEmailId;
    public final AppCompatTextView tvName;
    public final AppCompatTextView tvPhoneNumber;
    public final AppCompatTextView tvStatistics;
    public final AppCompatTextView totalInrEarnedText;
    public final AppCompatTextView totalOffersTriedText;
    public final AppCompatTextView totalReferralsText;
    public final AppCompatTextView totalVelvalinEarnedText;

    /**
     * Parameters follow the field order exactly. The compiler would not catch swapped same-typed
     * neighbours, such as the four guidelines or the many text views, so call sites must keep this
     * order.
     */
    public FragmentProfileBinding(ConstraintLayout root, AppCompatImageButton btnEditProfile, ErrorView errorViewProfileInfo, ErrorView errorViewStatistics, Guideline guidelineBottom, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop, AppCompatImageView imgVerified, ConstraintLayout layoutProfileInfo, ConstraintLayout layoutStatistics, SwipeRefreshLayout layoutSwipeRefresh, PrimaryCard layoutTotalInrEarned, PrimaryCard layoutTotalOffersTried, PrimaryCard layoutTotalReferrals, PrimaryCard layoutTotalVelvalinEarned, PrimaryCard layoutUserInfo, HorizontalLoadingView loadingViewProfileInfo, VerticalLoadingView loadingViewStatistics, AppCompatTextView tvEarningSince, AppCompatTextView tvEmailId, AppCompatTextView tvName, AppCompatTextView tvPhoneNumber, AppCompatTextView tvStatistics, AppCompatTextView totalInrEarnedText, AppCompatTextView totalOffersTriedText, AppCompatTextView totalReferralsText, AppCompatTextView totalVelvalinEarnedText) {
        this.root = root;
        this.btnEditProfile = btnEditProfile;
        this.errorViewProfileInfo = errorViewProfileInfo;
        this.errorViewStatistics = errorViewStatistics;
        this.guidelineBottom = guidelineBottom;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.imgVerified = imgVerified;
        this.layoutProfileInfo = layoutProfileInfo;
        this.layoutStatistics = layoutStatistics;
        this.layoutSwipeRefresh = layoutSwipeRefresh;
        this.layoutTotalInrEarned = layoutTotalInrEarned;
        this.layoutTotalOffersTried = layoutTotalOffersTried;
        this.layoutTotalReferrals = layoutTotalReferrals;
        this.layoutTotalVelvalinEarned = layoutTotalVelvalinEarned;
        this.layoutUserInfo = layoutUserInfo;
        this.loadingViewProfileInfo = loadingViewProfileInfo;
        this.loadingViewStatistics = loadingViewStatistics;
        this.tvEarningSince = tvEarningSince;
        this.tvEmailId = tvEmailId;
        this.tvName = tvName;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvStatistics = tvStatistics;
        this.totalInrEarnedText = totalInrEarnedText;
        this.totalOffersTriedText = totalOffersTriedText;
        this.totalReferralsText = totalReferralsText;
        this.totalVelvalinEarnedText = totalVelvalinEarnedText;
    }

    /**
     * Not an override, because this class does not implement ViewBinding.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
