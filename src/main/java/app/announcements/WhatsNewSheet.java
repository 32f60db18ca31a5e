/*
 * Shows a "what's new" item as a bottom sheet, read from the arguments under WHATS_NEW_MODEL. It
 * shares SheetBinding with the manual update sheet but uses variant 1. It loads the banner with
 * Coil and prefers the per-language title and description from the item's data, falling back to
 * the item's own title and body maps. The action button label depends on the data's entity type.
 * Both buttons are wired to WhatsNewClickListener, which reads whatsNewModel back from this sheet
 * when clicked.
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
import com.velvalin.freemoney.pro.model.WhatsNewDataModelItem;
import com.velvalin.freemoney.pro.view.PrimaryActionButton;
import com.velvalin.freemoney.pro.view.PrimaryCard;

public final class WhatsNewSheet extends BaseBottomSheetDialog {

    /**
     * Assigned only once all five required views were found; onViewCreated and initDialogViews
     * read it.
     */
    public SheetBinding binding;

    public static final int NONE = 0;

    /**
     * Set in onViewCreated and read later by WhatsNewClickListener; null when the arguments lack
     * it.
     */
    public WhatsNewDataModelItem whatsNewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        View root = getLayoutInflater().inflate(R.layout.bottom_sheet_whats_new, null, false);
        // missingId holds the ID of the view being looked up, so the exception names the first
        // absent one.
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
                            // The final argument 1 is this sheet's variant; ManualUpdateSheet
                            // passes 0.
                            SheetBinding sheetBinding = new SheetBinding((PrimaryCard) root, actionButton, btnClose, imgBanner, tvDesc, tvTitle, 1);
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
        // Reached only when a lookup failed; the absent view's resource name goes into the
        // message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        Bundle args = getArguments();
        whatsNewModel = (args == null ? null : (WhatsNewDataModelItem) args.getParcelable("WHATS_NEW_MODEL"));

        SheetBinding binding = this.binding;

        // The nested data block; null if either the model or its data is missing.
        WhatsNewDataModelItem.Data wnData = whatsNewModel == null ? null : whatsNewModel.getData();

        ImageView banner = binding.imgBanner;
        // Unlike ManualUpdateSheet, the banner stays visible here even when this URL is null or
        // empty.
        String bannerUrl = whatsNewModel == null ? null : whatsNewModel.getImageUrl();
        ImageLoader imageLoader = Coil.imageLoader(banner.getContext());
        ImageRequest.Builder request = new ImageRequest.Builder(banner.getContext());
        request.data(bannerUrl);
        request.target(banner);
        // The same resource is passed to both error and placeholder.
        request.error(2131165520);
        request.placeholder(2131165520);
        imageLoader.enqueue(request.build());

        String lang = UserSession.INSTANCE.getLanguageCode();

        String title = wnData == null || wnData.getTitle() == null ? null : wnData.getTitle().get(lang);

        // Fallback example: if the data title map has no entry for lang but the model title map
        // does, the model's title is shown. If neither has one, the title shows empty.
        if (title == null) {
            title = whatsNewModel != null && whatsNewModel.getTitle() != null ?
                    whatsNewModel.getTitle().get(lang) :
                    null;
        }

        binding.tvTitle.setText(title);

        String rawDesc = wnData == null || wnData.getDescription() == null ? null : wnData.getDescription().get(lang);
        String body = rawDesc != null ? AppUtils.cleanText(rawDesc) : null;

        // The body map is used only when the data description gave nothing; an empty string still
        // counts as present and is not replaced.
        if (body == null) {
            String rawBody = whatsNewModel != null && whatsNewModel.getBody() != null ?
                    whatsNewModel.getBody().get(lang) :
                    null;
            body = rawBody != null ? AppUtils.cleanText(rawBody) : null;
        }

        // If neither source has text for lang, tvDesc keeps its layout text.
        if (body != null) {
            binding.tvDesc.setText(HtmlCompat.fromHtml(body, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        binding.tvDesc.setMovementMethod(LinkMovementMethod.getInstance());

        // Read again from whatsNewModel rather than wnData, but it is the same entity type the
        // click listener compares later.
        String entityType = whatsNewModel == null ? null : (whatsNewModel.getData() == null ? null : whatsNewModel.getData().getEntityType());

        // Only "offer" and "url" lead anywhere on click, so only they get the know_more label. Any
        // other type gets okay, and the button just runs dismiss.
        if (Intrinsics.areEqual(entityType, "offer") || Intrinsics.areEqual(entityType, "url")) {
            binding.actionButton.setText(getString(R.string.know_more));
        } else {
            binding.actionButton.setText(getString(R.string.okay));
        }
    }

    /**
     * Initialize the dialog view with click listeners.
     */
    @Override
    public void initDialogViews() {
        // Action 0 only dismisses; action 1 acts on the entity type first.
        binding.btnClose.setOnClickListener(new WhatsNewClickListener(this, 0));
        binding.actionButton.setOnClickListener(new WhatsNewClickListener(this, 1));
    }

    @Override
    public void initDialogListeners() {

    }
}
