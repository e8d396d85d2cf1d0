/*
 * Reads and writes one record of the form [key(value)(value)...], made of a key and an ordered
 * list of string values. In keys, ']', '(' and '&' are escaped as &rz;, &ls; and &amp;. In values,
 * ')' and '&' are escaped as &rs; and &amp;. parseFrom fills the node from a buffer position, and
 * serialize writes the same form back.
 */
package com.base.hkw.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Node {
	public String key;
	public List values;

	public Node() {
		key = "";
		values = new ArrayList();
	}

	/**
	 * Returns the index just past the closing ']', or -1 when input is malformed or truncated.
	 * Example: for "[k(a)(b)]" at offset 0, the key "k" is cut at the '(' at index 2, then "a" and
	 * "b" are added and 9 is returned. Values are appended, so a reused Node keeps its earlier
	 * values.
	 */
	public int parseFrom(char buf[], int offset) {
		if (buf.length <= offset)
			return -1;
		if (buf[offset] != '[')
			return -1;
		int i = offset + 1;
		do {
			if (buf.length <= i)
				return -1;
			char c = buf[i];
			// A key ends at the first '(' or ']'; a ']' here means the record has no values.
			if (c == '(' || c == ']') {
				key = String.copyValueOf(buf, offset + 1,
						(i - offset) - 1);
				key = key.replace("&rz;", "]");
				key = key.replace("&ls;", "(");
				key = key.replace("&amp;", "&");
				if (c == ']')
					return i + 1;
				break;
			}
			i++;
		} while (true);
		// Each pass reads one parenthesized value; if the buffer ends before ']', the loop falls
		// out to -1.
		do {
			if (buf.length <= i)
				break;
			char c = buf[i];
			if (c == ']')
				return i + 1;
			if (c != '(')
				return -1;
			int j = i + 1;
			while (true) {
				if (buf.length <= j)
					return -1;
				if (buf[j] == ')') {
					String temp = String.copyValueOf(buf, i + 1, (j - i)
							- 1);
					temp = temp.replaceAll("&rs;", ")");
					values.add(temp.replace("&amp;", "&"));
					i = j + 1;
					break;
				}
				j++;
			}
		} while (true);
		return -1;
	}

	public String serialize() {
		String value = null;
		StringBuffer buffer = new StringBuffer(128);
		buffer.append('[');
		String escapedKey = key.replaceAll("&", "&amp;");
		escapedKey = escapedKey.replaceAll("]", "&rz;");
		escapedKey = escapedKey.replaceAll("\\(", "&ls;");
		buffer.append(escapedKey);
		Iterator iterator = values.iterator();
		do {
			if (!iterator.hasNext())
				break;
			String str = (String) iterator.next();
			if (str != null && str != "") {
				value = str.replaceAll("&", "&amp;");
				value = value.replaceAll("\\)", "&rs;");
				buffer.append('(');
				buffer.append(value);
				buffer.append(')');
			}
		} while (true);
		buffer.append(']');
		return buffer.toString();
	}

	/**
	 * A null value is ignored.
	 */
	public void addValue(String val) {
		if (val == null)
			return;
		if (val == "") {
			return;
		} else {
			values.add(val);
			return;
		}
	}

	public void addValues(List valueli) {
		if (valueli != null)
			values.addAll(valueli);
	}

	public void setKey(String key) {
		this.key = key;
	}
}
