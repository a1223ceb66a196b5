package norvitra.network.model.impl;

/**
 * The Class BrowseUtil.
 */
public abstract class BrowseUtil
{
  /** The Constant SEPARATOR. */
  private static final char SEPARATOR = '.';

  /**
   * Browser prefix.
   * 
   * @param selector_
   *          the selector_
   * @return the string
   */
  public static final String browserPrefix(String selector_)
  {
    // Only a null selector gives a null prefix; an empty string gives an empty prefix.
    if (selector_ == null)
      return null;

    // Only the first '.' splits the selector, so "a.b.c" yields prefix "a" and leaves "b.c" for
    // later hops.
    int index_ = selector_.indexOf(SEPARATOR);
    if (index_ < 0)
      return selector_;

    return selector_.substring(0, index_);
  }

  /**
   * Browser suffix.
   * 
   * @param selector_
   *          the selector_
   * @return the string
   */
  public static final String browserSuffix(String selector_)
  {
    if (selector_ == null)
      return null;

    int index_ = selector_.indexOf(SEPARATOR);
    // A selector without '.' is a single hop, so there is no suffix.
    if (index_ < 0)
      return null;

    return selector_.substring(index_ + 1);
  }
}
