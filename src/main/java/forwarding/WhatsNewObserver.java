/*
 * Observes what's-new items and writes each one into the fragment's current binding. Title and
 * body are picked for the session language, falling back to English. The body is cleaned and
 * parsed as legacy-mode HTML, and the image URL is queued through Coil into the background image
 * view.
 */
package forwarding;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.Observer;

import com.velvalin.freemoney.pro.model.WhatsNewDataModelItem;

import java.util.Map;

import app.util.AppUtils;
import app.util.UserSession;
import coil.Coil;
import coil.request.ImageRequest;
import bindings.AppUsageBinding;
import home2.WhatsNewFragment;

/**
 * Binds a what's-new item into its home card: banner image, title and body in the session language.
 */
public final class WhatsNewObserver implements Observer<WhatsNewDataModelItem> {
    public final WhatsNewFragment fragment;

    public WhatsNewObserver(WhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(WhatsNewDataModelItem item) {
        AppUsageBinding binding = fragment.binding;
        // A null binding or item skips the whole update, the image included.
        if (binding == null || item == null) {
            return;
        }
        String lang = UserSession.INSTANCE.getLanguageCode();
        binding.titleTextView.setText(localized(item.getTitle(), lang));
        String body = localized(item.getBody(), lang);
        // A missing body leaves the previous body text in place, while the title is set even when
        // it is null.
        if (body != null) {
            binding.bodyTextView.setText(HtmlCompat.fromHtml(AppUtils.cleanText(body), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
        ImageRequest.Builder request = new ImageRequest.Builder(binding.backgroundImage.getContext());
        request.data(item.getImageUrl());
        request.target(binding.backgroundImage);
        Coil.imageLoader(binding.backgroundImage.getContext()).enqueue(request.build());
    }

    /** The text for lang, else the English one. */
    private static String localized(Map<String, String> texts, String lang) {
        if (texts == null) {
            return null;
        }
        String text = texts.get(lang);
        // For example, with lang "de" and only "en" present, the English text is returned; with
        // neither key present, null is returned.
        return text != null ? text : texts.get("en");
    }
}
