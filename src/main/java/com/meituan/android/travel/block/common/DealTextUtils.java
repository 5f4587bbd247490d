/*
 * Static text helpers for deal data: isYdDeal checks a JSON extras string for a "key" entry, and
 * splitTextLines breaks text into lines that fit a pixel width using a Paint's measurements.
 */
package com.meituan.android.travel.block.common;

import android.graphics.Paint;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class DealTextUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DealTextUtils() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "615c772fc2411782978e08ba744df5c6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "615c772fc2411782978e08ba744df5c6", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns true only when extras is a JSON object whose "key" value is the string "YD". Empty
     * input gives false, and any parse or type failure is caught and gives false.
     */
    public static boolean isYdDeal(String extras) {
        if (PatchProxy.isSupport(new Object[]{extras}, null, changeQuickRedirect, true, "e01cb752bb4b0bb73b44310e132e5bbb", 4611686018427387904L, new Class[]{String.class}, Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{extras}, null, changeQuickRedirect, true, "e01cb752bb4b0bb73b44310e132e5bbb", new Class[]{String.class}, Boolean.TYPE);
        }
        boolean isYdDeal = false;
        if (!TextUtils.isEmpty(extras)) {
            try {
                JsonObject object = new JsonParser().parse(extras).getAsJsonObject();
                if (object.has("key")) {
                    isYdDeal = "YD".equals(object.getAsJsonPrimitive("key").getAsString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isYdDeal;
    }

    /**
     * Each pass asks breakText how many characters from start fit within maxWidth and takes that
     * chunk. A newline inside the chunk ends the line early and is dropped, while a newline at the
     * chunk's first position is not split on and stays in the line.
     */
    public static ArrayList<String> splitTextLines(Paint paint, float maxWidth, String originText) {
        if (PatchProxy.isSupport(new Object[]{paint, new Float(maxWidth), originText}, null, changeQuickRedirect, true, "15632a0ced699fc64ca407df5984338a", 4611686018427387904L, new Class[]{Paint.class, Float.TYPE, String.class}, ArrayList.class)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{paint, new Float(maxWidth), originText}, null, changeQuickRedirect, true, "15632a0ced699fc64ca407df5984338a", new Class[]{Paint.class, Float.TYPE, String.class}, ArrayList.class);
        }
        ArrayList<String> lines = new ArrayList<>();
        int textLength = originText.length();
        float[] measureWidth = new float[]{0f};
        int start = 0;
        while (start < textLength) {
            int numbersOfCharacter = paint.breakText(originText, start, textLength, true, maxWidth, measureWidth);
            int newLineIndex = originText.substring(start, start + numbersOfCharacter)
                    .indexOf('\n');
            if (newLineIndex > 0) {
                lines.add(originText.substring(start, start + newLineIndex));
                start += newLineIndex + 1;
            } else {
                lines.add(originText.substring(start, start + numbersOfCharacter));
                start += numbersOfCharacter;
            }
        }
        // A lone trailing full-width right bracket is merged into the previous line, so ["ab（cd",
        // "）"] becomes ["ab（cd）"].
        if (lines.size() > 1) {
            String lastTxt = lines.get(lines.size() - 1);
            String RIGHT_BRACKET = "）";
            // 单独一行的右括号并入上一行
            if (RIGHT_BRACKET.equals(lastTxt)) {
                lines.remove(lines.size() - 1);
                // Removes the bracket line and then the line before it, and adds that line back
                // with the bracket appended, so the order of lines is kept.
                lastTxt = lines.remove(lines.size() - 1);
                lastTxt = lastTxt + RIGHT_BRACKET;
                lines.add(lastTxt);
            }
        }
        return lines;
    }

}
