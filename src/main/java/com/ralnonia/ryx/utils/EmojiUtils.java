/*
 * Renders bracketed emoji codes in text as image spans and edits emoji in an input field. Codes
 * map by position into a fixed array of drawable ids, so the icon list and the code list must stay
 * aligned. Insertion takes its code from the names read out of the emoji.json asset, rebuilds the
 * field text with icons applied, and moves the cursor past the insert. Deletion removes a whole
 * eight-character code in one step when one ends at the cursor.
 */
package com.ralnonia.ryx.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.ralnonia.ryx.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class EmojiUtils {

    /**
     * Twenty emoji drawables in code order, followed by a delete drawable at index 20 that has no
     * matching code.
     */
    public static final Integer[] emojiIcons = {
        R.drawable.em2_01, R.drawable.em2_02, R.drawable.em2_03, R.drawable.em2_04, R.drawable.em2_05,
        R.drawable.em2_06, R.drawable.em2_07, R.drawable.em2_08, R.drawable.em2_09, R.drawable.em2_10,      
        R.drawable.em2_11, R.drawable.em2_12, R.drawable.em2_13, R.drawable.em2_14, R.drawable.em2_15,      
        R.drawable.em2_16, R.drawable.em2_17, R.drawable.em2_18, R.drawable.em2_19, R.drawable.em2_20,
        R.drawable.em2_del
    };

    public static String[] emojiCodes = {
        "[em2_01]", "[em2_02]", "[em2_03]", "[em2_04]", "[em2_05]",
        "[em2_06]", "[em2_07]", "[em2_08]", "[em2_09]", "[em2_10]",      
        "[em2_11]", "[em2_12]", "[em2_13]", "[em2_14]", "[em2_15]",      
        "[em2_16]", "[em2_17]", "[em2_18]", "[em2_19]", "[em2_20]"
    };
    private static List<String> emojiCodeList = Arrays.asList(emojiCodes);
    /**
     * Matches from [em2_00] to [em2_29]; a match missing from the code list gets index -1 and is
     * left as plain text.
     */
    public static Pattern emojiPattern = Pattern.compile("\\[em2_[0-2][0-9]]");

    public static SpannableString replaceCodesWithIcons(Context context, SpannableString content) {
        Matcher matcher = emojiPattern.matcher(content.toString());
        while (matcher.find()) {
            String matchStr = matcher.group();
            int index = emojiCodeList.indexOf(matchStr);
            if (index != -1) {
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), emojiIcons[index]);
                // Extracts a thumbnail at the bitmap's own width and height, so the span shows the
                // icon at its decoded size.
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, bitmap.getWidth(), bitmap.getHeight());
                ImageSpan imageSpan = new ImageSpan(context, bitmap);
                content.setSpan(imageSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return content;
    }

    public static void deleteEmojiBeforeCursor(EditText editText) {
        int emojiCodeLength = "[em2_01]".length();
        Editable editable = editText.getText();
        if (editable.length() <= 0) {
            return;
        }
        int selectionStart = editText.getSelectionStart();
        if (selectionStart == 0) {
            return;
        }
        String editableString = editable.toString();
        String codeString = editableString.substring(0, selectionStart);
        if (codeString.length() >= emojiCodeLength) {
            int begin = codeString.lastIndexOf("[em2_");
            // Removes the whole code only when the last "[em2_" before the cursor starts exactly
            // eight characters back and matches the pattern. For "hi[em2_05]" with the cursor at
            // 10, begin is 2 and characters 2 to 10 go; otherwise one character is removed.
            if ((begin + emojiCodeLength) == selectionStart) {
                Matcher matcher = EmojiUtils.emojiPattern.matcher(editable.toString().substring(begin, begin + emojiCodeLength));
                if (matcher.find()) {
                    editable.delete(selectionStart - emojiCodeLength, selectionStart);
                    return;
                }
            }
        }
        editable.delete(selectionStart - 1, selectionStart);
    }

    public static void sendBackspaceKey(EditText editText) {
        // Sends a delete press and release straight to the field's key handlers, so the field's
        // own backspace handling runs.
        KeyEvent eventDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        KeyEvent eventUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
        editText.onKeyDown(KeyEvent.KEYCODE_DEL, eventDown);
        editText.onKeyUp(KeyEvent.KEYCODE_DEL, eventUp);
    }

    public static void insertEmoji(Context context, EditText editText, int index) {
        // Reads the asset file on every call; an index past the loaded names, including any index
        // when loading failed, throws.
        String emojiCode = loadEmojiNames(context)[index];
        //获取当前光标的位置
        int selectionStart = editText.getSelectionStart();
        String text = editText.getText().toString();
        //将选择符号插入原文本
        String insertText = text.substring(0, selectionStart);
        String insertEnd = text.substring(selectionStart, text.length());
        SpannableString spannableString = new SpannableString(insertText + emojiCode + insertEnd);
        spannableString = EmojiUtils.replaceCodesWithIcons(context, spannableString);
        editText.setText(spannableString);
        // Setting the text rebuilds the whole content, so the cursor is put back just after the
        // inserted code.
        editText.setSelection(selectionStart + emojiCode.length());
    }

    public static String[] loadEmojiNames(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        String[] names = {};
        try {
            AssetManager assetManager = context.getAssets();
            String line;
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open("emoji.json")))) {
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }

            JSONObject jsonObject = new JSONObject(stringBuilder.append(line).toString());
            // The "People" entry is parsed as a list of strings, and "delete" is appended as its
            // last name. Any failure while reading or parsing prints the trace and returns an
            // empty array.
            List<String> emoji = JSON.parseArray(jsonObject.getString("People"), String.class);
            //将删除符添加到emoji末尾
            emoji.add("delete");
            names = new String[emoji.size()];
            for (int i = 0; i < emoji.size(); i++) {
                names[i] = emoji.get(i);
            }
            return names;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return names;
    }
}
