/*
 * Suggests email addresses from the device contacts in an AutoCompleteTextView. attachTo first
 * queries every contact email, sorted by name and then address. It wraps that cursor in a
 * SimpleCursorAdapter that shows a name, an email and a photo per row, and installs queryEmails as
 * the filter so each text change queries again for contacts whose name or email contains the typed
 * text. convertToString makes a picked row put the email, not the name, into the field. Each row's
 * photo is loaded synchronously with its own contacts query when the row is bound.
 */
package settings;

import android.widget.SimpleCursorAdapter;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.util.Locale;

public class EmailSuggestionHelper {
    /**
     * Column names shared by the projections below and by the adapter's cursor lookups.
     */
    private static final String EMAIL_COLUMN = ContactsContract.CommonDataKinds.Email.DATA1;
    private static final String NAME_COLUMN = ContactsContract.CommonDataKinds.Email.DISPLAY_NAME;
    private static final String PHOTO_ID_COLUMN = ContactsContract.CommonDataKinds.Email.PHOTO_ID;

    /**
     * Full query projection; _ID is included because cursor adapters require an id column.
     */
    private static final String[] PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Email._ID,
            NAME_COLUMN, PHOTO_ID_COLUMN, EMAIL_COLUMN,
            ContactsContract.CommonDataKinds.Email.CONTACT_ID
    };

    /**
     * Columns copied into the row views, paired by position with VIEW_IDS: the name goes to
     * textViewName and the email to textViewEmail.
     */
    private static final String[] NAME_PROJECTION = new String[]{
            NAME_COLUMN,
            EMAIL_COLUMN
    };

    private static final int[] VIEW_IDS = new int[]{
            R.id.textViewName,
            R.id.textViewEmail
    };

    private class EmailSuggestionAdapter extends SimpleCursorAdapter {
        private final String[] PHOTO_PROJECTION = new String[]{
                ContactsContract.CommonDataKinds.Photo.PHOTO
        };

        public EmailSuggestionAdapter(Context context, int layout,
                                      Cursor c, String[] from, int[] to,
                                      int flags) {
            super(context, layout, c, from, to, flags);
        }

        /**
         * Fetches the Data row with this photo id and decodes its blob; returns null when there is
         * no row or no blob, which leaves the image view empty.
         */
        private Bitmap loadPhoto(int photoId) {
            Uri photoUri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, photoId);

            Cursor cursor = mContext.getContentResolver().query(photoUri,
                    PHOTO_PROJECTION, null, null, null);

            try {
                if (cursor.moveToFirst()) {
                    byte[] data = cursor.getBlob(0);

                    if (data != null) {
                        return BitmapFactoryInstrumentation.decodeByteArray(data, 0, data.length);
                    }
                }

                return null;
            } finally {
                // Runs on every path out of the try, including the early return of the decoded
                // bitmap.
                cursor.close();
            }
        }

        @Override
        public CharSequence convertToString(Cursor cursor) {
            // The returned text is what the view receives when the user picks a suggestion.
            return cursor.getString(cursor.getColumnIndex(EMAIL_COLUMN));
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            super.bindView(view, context, cursor);

            int photoId = cursor.getInt(cursor.getColumnIndex(PHOTO_ID_COLUMN));

            ImageView imageView = (ImageView) view.findViewById(R.id.imageViewPhoto);

            // A photo id of 0 is treated as no photo and shows the gray person placeholder.
            if (photoId == 0) {
                imageView.setImageResource(R.drawable.ic_person_gray_font);
            } else {
                imageView.setImageBitmap(loadPhoto(photoId));
            }

            TextView textView = (TextView) view.findViewById(R.id.textViewName);

            // Reads back the name that super.bindView has just set and upper-cases its first
            // letter, so "alice" shows as "Alice" and "a" as "A".
            String name = textView.getText().toString();

            textView.setText(
                    ("" + name.charAt(0)).toUpperCase(Locale.CANADA) +
                            (name.length() > 1
                                    ? name.substring(1) : "")
            );
        }
    }

    private final Context context;

    public EmailSuggestionHelper(Context context) {
        this.context = context;
    }

    private Cursor queryEmails(CharSequence search) {
        // Wraps the typed text in % wildcards so LIKE matches it anywhere; typing "jo" matches a
        // name such as "John" or any email containing "jo".
        String str = "%" + search + "%";

        // Names sort case-insensitively, with equal names ordered by email ascending, the same
        // order as the initial query in attachTo.
        return context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                PROJECTION,
                NAME_COLUMN + " LIKE ? OR " +
                        EMAIL_COLUMN + " LIKE ?",
                new String[]{str, str},
                NAME_COLUMN + " COLLATE NOCASE," +
                EMAIL_COLUMN + " ASC");
    }

    public void attachTo(AutoCompleteTextView view) {
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                PROJECTION,
                null,
                null,
                NAME_COLUMN + " COLLATE NOCASE," +
                EMAIL_COLUMN + " ASC");

        EmailSuggestionAdapter adapter = new EmailSuggestionAdapter(context,
                R.layout.auto_complete_email, cursor,
                NAME_PROJECTION, VIEW_IDS, 0);

        // Each filter run swaps the adapter's cursor for the result of queryEmails on the current
        // text.
        adapter.setFilterQueryProvider(this::queryEmails);

        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A threshold of 1 lets the dropdown open after a single typed character.
                view.setThreshold(1);
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Until the first filter runs, the unfiltered cursor of all contact emails backs the list.
        view.setAdapter(adapter);
    }
}
