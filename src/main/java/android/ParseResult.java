/*
 * Parses hex or decimal digits from startIndex up to inputLength. It returns the value together
 * with the index where parsing stopped, or null when no digit is read or the value leaves its
 * range. Hex parsing accepts values up to the unsigned 32-bit maximum. Decimal parsing accepts the
 * signed int range and, when signed is true, an optional leading sign. The caller can read the
 * number through intValue and go on scanning from getEndIndex.
 */
package android;

public class ParseResult {
  public long value;
  public int endIndex;

  public ParseResult(long value, int endIndex) {
    this.value = value;
    this.endIndex = endIndex;
  }

  public static ParseResult parseHexValue(String input, int startIndex, int inputLength) {
    if (startIndex >= inputLength) {
      return null;
    }

    long res = 0;
    int idx = startIndex;
    for (idx = startIndex; idx < inputLength; ++idx) {
      int digitValue;
      int ch = input.charAt(idx);
      if (ch >= '0' && ch <= '9') {
        digitValue = ch - '0';
        res = 16 * res + digitValue;
      } else if (ch >= 'A' && ch <= 'F') {
        digitValue = ch - 'A';
        res = 16 * res + digitValue + 10;
      } else if (ch >= 'a' && ch <= 'f') {
        digitValue = ch - 'a';
        res = 16 * res + digitValue + 10;
      } else {
        // Parsing stops at the first non-hex character, and idx is left pointing at it as the end
        // index.
        break;
      }

      // Checked after each digit, so the long cannot overflow; for example, nine F digits exceed
      // the limit and return null.
      if (res > 4294967295L) {
        return null;
      }
    }

    // No hex digit was read, as with input "xyz", so there is no value.
    if (idx == startIndex) {
      return null;
    } else {
      return new ParseResult(res, idx);
    }
  }

  public static ParseResult parseDecimalValue(
          String input, int startIndex, int inputLength, boolean signed) {
    if (startIndex >= inputLength) {
      return null;
    }

    boolean negative = false;
    if (signed) {
      char firstChar = input.charAt(startIndex);
      if (firstChar == '-') {
        negative = true;
        // A lone sign with no digit after it leaves idx equal to startIndex and gives null.
        ++startIndex;
      } else if (firstChar == '+') {
        // do nothing other than skipping it
        ++startIndex;
      }
    }

    long res = 0;
    int idx = startIndex;
    for (idx = startIndex; idx < inputLength; ++idx) {
      int ch = input.charAt(idx);

      if (ch >= '0' && ch <= '9') {
        if (negative) {
          // Building negative values downward lets -2147483648 pass, while an unsigned 2147483648
          // fails the positive check below.
          res = 10 * res - (ch - '0');
          if (res < -2147483648L) {
            return null;
          }
        } else {
          res = 10 * res + (ch - '0');
          if (res > 2147483647L) {
            return null;
          }
        }
      } else {
        break;
      }
    }

    if (idx == startIndex) {
      return null;
    } else {
      return new ParseResult(res, idx);
    }
  }

  public int intValue() {
    // The cast narrows the long, so a hex result above 0x7FFFFFFF comes back as a negative int.
    return (int) value;
  }

  public int getEndIndex() {
    return endIndex;
  }
}
