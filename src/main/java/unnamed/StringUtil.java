package unnamed;

/**
 * 字符串工具类
 */
public final class StringUtil {

  /** Equals two string.
   * @param a string a
   * @param b string b
   * @return true if both them equals or empty, otherwise false
   */
  public static boolean isEqualOrEmpty(String a, String b) {
    // Null and "" count as equal to each other. Otherwise a plain equals is used, so a null a
    // against "x" is false.
    return isEmpty(a) && isEmpty(b) || (a != null && a.equals(b));
  }

  public static boolean isEmpty(String a) {
    return a == null || a.length() == 0;
  }

}
