/*
 * Holds a text style and a color for four text roles: title, body, caption and footer. Every field
 * starts as one of the two shared static defaults, so until replaced all roles, in every instance,
 * point at the same TextStyle and the same ColorStyle. A change made to a default through a getter
 * therefore shows up everywhere.
 */
package unnamed;

public class ThemeConfig {

  public static final TextStyle DEFAULT_STYLE = new TextStyle();
  public static final ColorStyle DEFAULT_COLOR = new ColorStyle();
  public TextStyle titleStyle;
  public TextStyle bodyStyle;
  public TextStyle captionStyle;
  public TextStyle footerStyle;
  public ColorStyle titleColor;
  public ColorStyle bodyColor;
  public ColorStyle captionColor;
  public ColorStyle footerColor;

  public ThemeConfig() {
    titleStyle = DEFAULT_STYLE;
    bodyStyle = DEFAULT_STYLE;
    captionStyle = DEFAULT_STYLE;
    footerStyle = DEFAULT_STYLE;

    titleColor = DEFAULT_COLOR;
    bodyColor = DEFAULT_COLOR;
    captionColor = DEFAULT_COLOR;
    footerColor = DEFAULT_COLOR;
  }

  /**
   * Title color is the only field with a setter; the other fields change only through direct
   * writes, since all are public.
   */
  public void setTitleColor(ColorStyle fill) {
    titleColor = fill;
  }

  public TextStyle getFooterStyle() {
    return footerStyle;
  }

  public TextStyle getCaptionStyle() {
    return captionStyle;
  }

  public ColorStyle getFooterColor() {
    return footerColor;
  }

  public ColorStyle getBodyColor() {
    return bodyColor;
  }

  public ColorStyle getTitleColor() {
    return titleColor;
  }

  public TextStyle getTitleStyle() {
    return titleStyle;
  }

  public TextStyle getBodyStyle() {
    return bodyStyle;
  }

  public ColorStyle getCaptionColor() {
    return captionColor;
  }

}
