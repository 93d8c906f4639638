/* Stand-in for the maker's contact list library (ershu.contactlistviewlibrary, not served on Maven Central): only the members this app calls. */
package ershu.contactlistviewlibrary.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import ershu.contactlistviewlibrary.dimian.ContactUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of contacts, built in code: a letter heading above the first contact of each initial, then
 * avatar, name, phone contact name and a button. The button says "添加" for registered users and
 * "邀请" for the others; a tap passes its text, the phone number and the user id to the
 * AddContactClickListner. The letters also serve the list's fast scroller.
 */
public class ContactList_Adapter extends ArrayAdapter<ContactUser> implements SectionIndexer {

    public interface SetImagListner {
        void setImag(String url, ImageView imageView);
    }

    public interface AddContactClickListner {
        void addClick(String btnText, String phone, String userId);
    }

    private final SetImagListner mSetImagListner;
    private AddContactClickListner mAddContactClickListner;
    private final float mDensity;
    private List<String> mSections = new ArrayList<>();
    private List<Integer> mSectionStarts = new ArrayList<>();

    public ContactList_Adapter(Context context, int resource, List<ContactUser> objects, SetImagListner setImagListner) {
        super(context, resource, objects);
        this.mSetImagListner = setImagListner;
        this.mDensity = context.getResources().getDisplayMetrics().density;
        buildSections();
    }

    public void setAddContactClickListner(AddContactClickListner listener) {
        this.mAddContactClickListner = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        buildSections();
        super.notifyDataSetChanged();
    }

    private void buildSections() {
        mSections = new ArrayList<>();
        mSectionStarts = new ArrayList<>();
        for (int i = 0; i < getCount(); i++) {
            String letter = getItem(i).getInitialLetter();
            if (mSections.isEmpty() || !mSections.get(mSections.size() - 1).equals(letter)) {
                mSections.add(letter);
                mSectionStarts.add(i);
            }
        }
    }

    private int dp(int value) {
        return (int) (value * mDensity);
    }

    private static class Row {
        TextView header;
        ImageView avatar;
        TextView name;
        TextView contactName;
        Button button;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Row row;
        if (convertView == null) {
            convertView = createRow();
        }
        row = (Row) convertView.getTag();
        final ContactUser user = getItem(position);

        String letter = user.getInitialLetter();
        boolean first = position == 0 || !letter.equals(getItem(position - 1).getInitialLetter());
        row.header.setVisibility(first ? View.VISIBLE : View.GONE);
        row.header.setText(letter);

        row.name.setText(user.getUserName());
        row.contactName.setText(user.getContactName());
        row.contactName.setVisibility(user.getContactName() == null
                || user.getContactName().equals(user.getUserName()) ? View.GONE : View.VISIBLE);
        row.avatar.setImageDrawable(null);
        if (mSetImagListner != null) {
            mSetImagListner.setImag(user.getAvatar(), row.avatar);
        }
        final String btnText = user.isAppUser() ? "添加" : "邀请";
        row.button.setText(btnText);
        row.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAddContactClickListner != null) {
                    mAddContactClickListner.addClick(btnText, user.getPhoneNumber(), user.getUserID());
                }
            }
        });
        return convertView;
    }

    private View createRow() {
        Context context = getContext();
        Row row = new Row();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        row.header = new TextView(context);
        row.header.setBackgroundColor(Color.parseColor("#F2F2F2"));
        row.header.setTextColor(Color.parseColor("#999999"));
        row.header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        row.header.setPadding(dp(15), dp(4), dp(15), dp(4));
        root.addView(row.header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout line = new LinearLayout(context);
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setPadding(dp(15), dp(8), dp(15), dp(8));

        row.avatar = new ImageView(context);
        row.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        line.addView(row.avatar, new LinearLayout.LayoutParams(dp(40), dp(40)));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(dp(10), 0, dp(10), 0);
        row.name = new TextView(context);
        row.name.setTextColor(Color.parseColor("#333333"));
        row.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.name.setSingleLine();
        texts.addView(row.name);
        row.contactName = new TextView(context);
        row.contactName.setTextColor(Color.parseColor("#999999"));
        row.contactName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        row.contactName.setSingleLine();
        texts.addView(row.contactName);
        line.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        row.button = new Button(context);
        row.button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        row.button.setFocusable(false);
        line.addView(row.button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setTag(row);
        return root;
    }

    @Override
    public Object[] getSections() {
        return mSections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (mSectionStarts.isEmpty()) {
            return 0;
        }
        int index = Math.max(0, Math.min(sectionIndex, mSectionStarts.size() - 1));
        return mSectionStarts.get(index);
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        for (int i = 0; i < mSectionStarts.size(); i++) {
            if (mSectionStarts.get(i) <= position) {
                section = i;
            }
        }
        return section;
    }
}
