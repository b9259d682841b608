/*
 * Reads a module's display settings from JSON into public fields that are serialized with the page
 * data. Each integer key falls back to 0 when absent, and each colour key is hex text that
 * Color.parseColor turns into an ARGB int. With a null root every field keeps its Java default, so
 * actionItemName is null there but an empty string when the root exists without an ActionItem key.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;

public final class ModuleStyle implements Serializable{
    private static final long serialVersionUID = -3019045768968297044L;
    public int column;
    public boolean hideText;
    public int align;
    public int iconSize;
    public int scaleType;
    public int paddingType;
    public int marginType;
    public int bgColorType;
    public int bgColor;
    public int fontColorType;
    public int fontColor;
    public int selectedFontColorType;
    public int selectedFontColor;
    public int selectedBgColor;
    public int borderColorType;
    public int borderType;
    public int borderRadiusType;
    public int borderColor;
    public int borderBottomColorType;
    public int selectedBorderColor;
    public String actionItemName;
    
	public ModuleStyle(JsonObject root) throws JsonException
	{
		if(root != null)
		{
			column               = root.has("Column") ? root.getInt("Column") : 0;
			align                = root.has("Align") ? root.getInt("Align") : 0;
			iconSize             = root.has("IconSize") ? root.getInt("IconSize") : 0;
			scaleType            = root.has("ScaleType") ? root.getInt("ScaleType") : 0;
			bgColorType          = root.has("BgColorType") ? root.getInt("BgColorType") : 0;
			fontColorType        = root.has("FontColorType") ? root.getInt("FontColorType") : 0;
			selectedFontColorType = root.has("SFontColorType") ? root.getInt("SFontColorType") : 0;
			borderBottomColorType = root.has("BorderBottomColorType") ? root.getInt("BorderBottomColorType") : 0;
			marginType           = root.has("MarginType") ? root.getInt("MarginType") : 0;
			paddingType          = root.has("PaddingType") ? root.getInt("PaddingType") : 0;
			// HideTextType is read as a JSON boolean, not as an int like the other type keys.
			hideText             = root.has("HideTextType") ? root.getBoolean("HideTextType") : false;
			if(root.has("HideBorderType")) root.getBoolean("HideBorderType");
			// The hex text gets a leading #, so "FF0000" becomes opaque red 0xFFFF0000 and
			// "80FF0000" half-transparent red; text that parseColor rejects throws
			// IllegalArgumentException out of the constructor. A missing key leaves 0, which is
			// fully transparent.
			bgColor              = root.has("BGColor") ? Color.parseColor("#" + root.getString("BGColor")) : 0;
			fontColor            = root.has("FontColor") ? Color.parseColor("#" + root.getString("FontColor")) : 0;
			selectedBgColor      = root.has("SBGColor") ? Color.parseColor("#" + root.getString("SBGColor")) : 0;
			selectedFontColor    = root.has("SFontColor") ? Color.parseColor("#" + root.getString("SFontColor")) : 0;
			borderType           = root.has("BorderType") ? root.getInt("BorderType") : 0;
			borderRadiusType     = root.has("BorderRadiusType") ? root.getInt("BorderRadiusType") : 0;
			borderColor          = root.has("BorderColor") ? Color.parseColor("#" + root.getString("BorderColor")) : 0;
			selectedBorderColor  = root.has("SBorderColor") ? Color.parseColor("#" + root.getString("SBorderColor")) : 0;
			// borderColorType is stored separately and does not change how borderColor above is
			// parsed.
			borderColorType      = root.has("BorderColorType") ? root.getInt("BorderColorType") : 0;
			actionItemName       = root.has("ActionItem") ? root.getString("ActionItem") : "";
		}
	}
}
