/*
 * Shows an app update notice as a bottom sheet. onCreateView inflates the layout, checks that five
 * required child views exist and wraps them in a SheetBinding. onViewCreated then reads a
 * ManualUpdateModel from the fragment arguments and fills those views: the title and description
 * come from per-language maps keyed by the session's language code, the description is cleaned and
 * rendered as HTML with tappable links, and the banner is loaded with Coil. The model's
 * forceUpdate flag decides whether the sheet can be closed. binding is set only in onCreateView,
 * so onViewCreated and initDialogViews depend on it having returned normally.
 */
package app.announcements;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBindings;

import app.base.BaseBottomSheetDialog;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import databinding.SheetBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtils;
import app.util.UserSession;

import com.approx.white.digicoinz.R;
import com.velvalin.freemoney.pro.model.ManualUpdateModel;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

public final class ManualUpdateSheet extends BaseBottomSheetDialog {

    /**
     * Assigned only after every required view was found; it stays null if onCreateView throws.
     */
    public SheetBinding binding;


    /**
     * Null when there are no arguments or no entry under MANUAL_UPDATE_MODEL, and each use below
     * checks for that.
     */
    public ManualUpdateModel model;

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, so the root is handed back to the
        // fragment as the sheet's content; it must be a PrimaryCard for the cast below.
        View root = getLayoutInflater().inflate(R.layout.bottom_sheet_manual_update, null, false);
        // missingId always holds the ID of the view being looked up next, so when a lookup returns
        // null the exception names that view. The order is actionButton, btnClose, imgBanner,
        // tvDesc, tvTitle.
        int missingId = R.id.actionButton;
        PrimaryActionButton actionButton = ViewBindings.findChildViewById(root, R.id.actionButton);
        if (actionButton != null) {
            missingId = R.id.btnClose;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(root, R.id.btnClose);
            if (btnClose != null) {
                missingId = R.id.imgBanner;
                AppCompatImageView imgBanner = ViewBindings.findChildViewById(root, R.id.imgBanner);
                if (imgBanner != null) {
                    missingId = R.id.tvDesc;
                    AppCompatTextView tvDesc = ViewBindings.findChildViewById(root, R.id.tvDesc);
                    if (tvDesc != null) {
                        missingId = R.id.tvTitle;
                        AppCompatTextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
                        if (tvTitle != null) {
                            // The final argument 0 is this sheet's variant; WhatsNewSheet passes 1
                            // to the same binding class.
                            SheetBinding sheetBinding = new SheetBinding((PrimaryCard) root, actionButton, btnClose, imgBanner, tvDesc, tvTitle, 0);
                            binding = sheetBinding;
                            // Both layout variants of the shared binding use the same root card.
                            PrimaryCard card;
                            switch (sheetBinding.variant) {
                                case 0:
                                    card = sheetBinding.root;
                                    break;
                                default:
                                    card = sheetBinding.root;
                                    break;
                            }
                            return card;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the numeric ID into its
        // resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        Bundle args = getArguments();
        model = args == null ? null : args.getParcelable("MANUAL_UPDATE_MODEL");

        SheetBinding binding = ManualUpdateSheet.this.binding;

        String lang = UserSession.INSTANCE.getLanguageCode();

        // If the model, its title map or the entry for lang is missing, null is passed and the
        // title shows empty.
        binding.tvTitle.setText(model != null && model.getTitle() != null ? model.getTitle().get(lang) : null);

        String rawDesc = (model != null && model.getDescription() != null) ?
                model.getDescription().get(lang) :
                null;
        // cleanText is skipped for a null description, so it never receives null.
        String desc = rawDesc != null ? AppUtils.cleanText(rawDesc) : null;

        // Unlike the title, a missing description leaves tvDesc untouched rather than clearing it.
        if (desc != null) {
            binding.tvDesc.setText(HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        String imageUrl = model == null ? null : model.getImageUrl();
        // Hidden for both null and empty URLs, e.g. an imageUrl of "" gives GONE.
        binding.imgBanner.setVisibility(imageUrl == null || imageUrl.isEmpty() ? View.GONE : View.VISIBLE);

        ImageView banner = binding.imgBanner;
        String bannerUrl = model == null ? null : model.getImageUrl();
        // The request is enqueued even when the banner is hidden; no_image is shown while loading
        // and on failure.
        ImageLoader imageLoader = Coil.imageLoader(banner.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(banner.getContext());
        request.data(bannerUrl);
        request.target(banner);
        request.placeholder(R.drawable.no_image);
        request.error(R.drawable.no_image);
        imageLoader.enqueue(request.build());

        // Lets links in the HTML description respond to taps.
        binding.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());

        // A Boolean rather than a boolean, so it is null when the model or its flag is absent; the
        // checks below treat null the same as TRUE.
        Boolean forceUpdate = model == null ? null : model.getForceUpdate();

        // Only an update that is explicitly optional can be closed.
        binding.btnClose.setVisibility(Intrinsics.areEqual(forceUpdate, Boolean.FALSE) ? View.VISIBLE : View.GONE);

        // setCancelable gets the same condition as the close button's visibility, so both depend only on an
        // explicit FALSE.
        setCancelable(Intrinsics.areEqual(forceUpdate, Boolean.FALSE));
    }

    /**
     * Initialize the dialog view with click listeners.
     */
    @Override
    public void initDialogViews() {
        // Action codes 0 and 1 tell the two listener instances apart.
        binding.btnClose.setOnClickListener(new UpdateClickListener(this, 0));
        binding.actionButton.setOnClickListener(new UpdateClickListener(this, 1));
    }

    @Override
    public void initDialogListeners() {

    }
}
