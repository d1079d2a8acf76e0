// Stand-in for the platform's copy of commons-lang: hands on to commons-lang 2.6.
package fendetor.commons.lang;

public class StringUtils extends org.apache.commons.lang.StringUtils {
}
