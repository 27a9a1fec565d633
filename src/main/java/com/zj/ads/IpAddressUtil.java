/*
 * Checks IPv6 text by parsing it into a 16-byte array in a single left-to-right pass. The pass
 * handles hex groups, one "::" compression and an optional dotted IPv4 tail, then moves the bytes
 * to expand the compression. The IPv4 tail is decoded by parseIpv4Address, which on its own also
 * accepts shortened one-, two- and three-part forms. Syntax and range errors return false or null
 * instead of throwing.
 */
package com.zj.ads;

public class IpAddressUtil {

    /**
     * Parsing stops at the first '%', which allows a zone suffix, but a '%' as the last character
     * is rejected. Null and strings shorter than two characters are also rejected.
     */
    public static boolean isIpv6Address(String input) {
        if (input == null || input.length() < 2) {
            return false;
        }
        char[] chars = input.toCharArray();
        byte[] address = new byte[16];
        int end = chars.length;
        int percent = input.indexOf("%");
        if (percent == end - 1) {
            return false;
        }
        if (percent != -1) {
            end = percent;
        }

        // For a leading "::", parsing starts at the second colon. The loop then sees a colon with
        // no digits before it and records the compression at byte 0.
        int index;
        if (chars[0] == ':') {
            // a leading colon is only valid as part of "::"
            if (chars[1] != ':') {
                return false;
            }
            index = 1;
        } else {
            index = 0;
        }

        int value = 0;
        boolean sawDigit = false;
        int byteIndex = 0;
        int tokenStart = index;
        int compressIndex = -1;
        while (index < end) {
            char ch = chars[index++];
            int digit = Character.digit(ch, 16);
            if (digit != -1) {
                // Each hex digit shifts the group left four bits. A fifth significant digit, as in
                // "12345", pushes the value past 0xffff and fails.
                value = value << 4 | digit;
                if (value > 0xffff) {
                    return false;
                }
                sawDigit = true;
                continue;
            }
            if (ch == ':') {
                // tokenStart marks where the current group begins, so that an IPv4 tail can later
                // be cut out from that point.
                tokenStart = index;
                // A colon with no digits since the last separator is the "::" marker.
                // compressIndex records the byte offset where zeros will be inserted, and a second
                // "::" fails.
                if (!sawDigit) {
                    if (compressIndex != -1) {
                        return false;
                    }
                    compressIndex = byteIndex;
                    continue;
                }
                // A single trailing colon after a group is rejected, and no more than eight groups
                // fit into sixteen bytes.
                if (index == end || byteIndex + 2 > 16) {
                    return false;
                }
                address[byteIndex++] = (byte) (value >> 8 & 0xff);
                address[byteIndex++] = (byte) (value & 0xff);
                value = 0;
                sawDigit = false;
                continue;
            }
            // Any character other than a hex digit, ':' or '.' is invalid. A '.' starts an IPv4
            // tail, which needs four free bytes.
            if (ch != '.' || byteIndex + 4 > 16) {
                return false;
            }
            // embedded IPv4 tail, e.g. ::ffff:1.2.3.4
            String ipv4Part = input.substring(tokenStart, end);
            int from = 0;
            int dotCount = 0;
            while (true) {
                from = ipv4Part.indexOf('.', from);
                if (from == -1) {
                    break;
                }
                dotCount++;
                from++;
            }
            // The tail must contain exactly three dots, which rules out the shortened forms
            // parseIpv4Address otherwise accepts. Parsing ends after the tail, because it must
            // close the address.
            if (dotCount != 3) {
                return false;
            }
            byte[] ipv4Bytes = parseIpv4Address(ipv4Part);
            if (ipv4Bytes == null) {
                return false;
            }
            for (int k = 0; k < 4; k++) {
                address[byteIndex++] = ipv4Bytes[k];
            }
            sawDigit = false;
            break;
        }

        // Writes out the final group when the string ends in digits, with the same sixteen-byte
        // limit.
        if (sawDigit) {
            if (byteIndex + 2 > 16) {
                return false;
            }
            address[byteIndex++] = (byte) (value >> 8 & 0xff);
            address[byteIndex++] = (byte) (value & 0xff);
        }

        if (compressIndex != -1) {
            // expand "::" by moving the bytes after it to the end
            int shift = byteIndex - compressIndex;
            // A full 16 bytes leaves nothing for "::" to stand for, so the compression is
            // rejected.
            if (byteIndex == 16) {
                return false;
            }
            // For "1::2" the bytes are 00 01 00 02, with compressIndex 2 and shift 2. The loop
            // copies byte 3 to 15 and byte 2 to 14, zeroing each source, which gives 00 01, twelve
            // zero bytes, then 00 02.
            for (int k = 1; k <= shift; k++) {
                int srcIndex = compressIndex + shift - k;
                address[16 - k] = address[srcIndex];
                address[srcIndex] = 0;
            }
            byteIndex = 16;
        }

        // Without "::", the array must have been filled exactly, either by eight groups or by six
        // groups plus an IPv4 tail.
        if (byteIndex != 16) {
            return false;
        }

        byte[] parsed;
        // Java bytes are signed, so -1 here is 0xff. The check matches ten zero bytes followed by
        // ff ff.
        if (address[0] == 0 && address[1] == 0 && address[2] == 0 && address[3] == 0 && address[4] == 0
                && address[5] == 0 && address[6] == 0 && address[7] == 0 && address[8] == 0 && address[9] == 0
                && address[10] == -1 && address[11] == -1) {
            // IPv4-mapped address: keep the last four bytes
            parsed = new byte[4];
            System.arraycopy(address, 12, parsed, 0, 4);
        } else {
            parsed = address;
        }
        return parsed != null;
    }

    public static byte[] parseIpv4Address(String input) {
        if (input == null || input.length() == 0) {
            return null;
        }
        byte[] addressByte = new byte[4];
        // The -1 limit keeps empty trailing parts, so "1.2.3." produces an empty part that fails
        // to parse instead of being dropped.
        String[] parts = input.split("\\.", -1);

        try {
            switch (parts.length) {
                case 1: {
                    // The single-part form is parsed as a long so it can reach 4294967295. The
                    // other cases use Integer.parseInt, which throws beyond the int range, and the
                    // catch turns that into null.
                    long whole = Long.parseLong(parts[0]);
                    if (whole < 0L || whole > 4294967295L) {
                        return null;
                    }
                    addressByte[0] = (byte) (int) (whole >> 24 & 0xffL);
                    addressByte[1] = (byte) (int) ((whole & 0xffffffL) >> 16 & 0xffL);
                    addressByte[2] = (byte) (int) ((whole & 0xffffL) >> 8 & 0xffL);
                    addressByte[3] = (byte) (int) (whole & 0xffL);
                    return addressByte;
                }
                case 2: {
                    long first = Integer.parseInt(parts[0]);
                    if (first < 0L || first > 255L) {
                        return null;
                    }
                    addressByte[0] = (byte) (int) (first & 0xffL);
                    // For example, "10.65536" gives rest 65536, which is stored as the bytes 1, 0,
                    // 0.
                    long rest = Integer.parseInt(parts[1]);
                    if (rest < 0L || rest > 16777215L) {
                        return null;
                    }
                    addressByte[1] = (byte) (int) (rest >> 16 & 0xffL);
                    addressByte[2] = (byte) (int) ((rest & 0xffffL) >> 8 & 0xffL);
                    addressByte[3] = (byte) (int) (rest & 0xffL);
                    return addressByte;
                }
                case 3: {
                    for (int i = 0; i < 2; i++) {
                        long part = Integer.parseInt(parts[i]);
                        if (part < 0L || part > 255L) {
                            return null;
                        }
                        addressByte[i] = (byte) (int) (part & 0xffL);
                    }
                    long lastPart = Integer.parseInt(parts[2]);
                    if (lastPart < 0L || lastPart > 65535L) {
                        return null;
                    }
                    addressByte[2] = (byte) (int) (lastPart >> 8 & 0xffL);
                    addressByte[3] = (byte) (int) (lastPart & 0xffL);
                    return addressByte;
                }
                case 4: {
                    for (int i = 0; i < 4; i++) {
                        long part = Integer.parseInt(parts[i]);
                        if (part < 0L || part > 255L) {
                            return null;
                        }
                        addressByte[i] = (byte) (int) (part & 0xffL);
                    }
                    return addressByte;
                }
                default:
                    return null;
            }
        } catch (NumberFormatException nfe) {
            // Non-numeric or empty parts end up here and yield null. Negative numbers parse but
            // fail the range checks above.
            return null;
        }
    }

}
