// Stand-in for the platform's copy of commons-lang: hands on to commons-lang 2.6.
package fendetor.commons.lang.math;

public class NumberUtils extends org.apache.commons.lang.math.NumberUtils {
}
