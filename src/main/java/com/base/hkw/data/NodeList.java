/*
 * Holds an ordered list of Node records and writes them as '{', each node's serialized form, then
 * '}'; parse reads that text back. Lookups scan in order and use the first node whose key matches
 * exactly, so a later node with the same key is shadowed. putValue appends to an existing key. The
 * IfAbsent variants only create a new node and leave an existing key untouched.
 */
package com.base.hkw.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NodeList {
	public List nodes;

	public NodeList() {
		nodes = new ArrayList();
	}

	public String serialize() {
		StringBuilder sb = new StringBuilder(256);
		sb.append('{');
		for (Iterator iterator = nodes.iterator(); iterator.hasNext(); sb.append(((Node) iterator.next()).serialize()))
			;
		sb.append('}');
		return sb.toString();
	}

	/**
	 * Nodes are read back to back from index 1. The first node that fails ends the loop, including
	 * at the closing '}', which parseFrom rejects because it is not '['. Example: "{[a(1)][b]}"
	 * adds a (ends at 7) and b (ends at 10). Parsed nodes are appended to any already held.
	 */
	public void parse(String str) {
		char buf[] = new char[str.length()];
		str.getChars(0, str.length(), buf, 0);
		if (buf.length == 0 || buf[0] != '{')
			return;
		int i = 1;
		do {
			if (i == -1)
				break;
			Node node = new Node();
			i = node.parseFrom(buf, i);
			if (i != -1)
				nodes.add(node);
		} while (true);
	}

	/**
	 * The value goes through Node.addValue, so a null value still creates the node but adds
	 * nothing to it.
	 */
	public void putValue(String key, String value) {
		Iterator iterator = nodes.iterator();
		Node node;
		do {
			if (!iterator.hasNext()) {
				node = null;
				break;
			}
			Node node1 = (Node) iterator.next();
			if (!node1.key.equals(key))
				continue;
			node = node1;
			break;
		} while (true);
		if (node == null) {
			node = new Node();
			node.setKey(key);
			nodes.add(node);
		}
		node.addValue(value);
	}

	/**
	 * The list is added with addAll, without the null filtering of addValue; a null list creates a
	 * node with no values.
	 */
	public void putValuesIfAbsent(String key, List values) {
		Iterator iterator = nodes.iterator();
		do {
			if (!iterator.hasNext())
				break;
			Node node = (Node) iterator.next();
			if (!node.key.equals(key))
				continue;
			return;
		} while (true);
		Node node = new Node();
		node.setKey(key);
		node.addValues(values);
		nodes.add(node);
	}

	/**
	 * Returns a new list holding the first matching node's values, or an empty list when no key
	 * matches.
	 */
	public List getValues(String key) {
		List ret = new ArrayList();
		Iterator iterator = nodes.iterator();
		do {
			if (!iterator.hasNext())
				break;
			Node node = (Node) iterator.next();
			if (node.key.equals(key)) {
				ret.addAll(node.values);
				break;
			}
		} while (true);
		return ret;
	}

	public void putValueIfAbsent(String key, String value) {
		Node node = null;
		Iterator iterator = nodes.iterator();
		do {
			if (!iterator.hasNext())
				break;
			Node node1 = (Node) iterator.next();
			if (!node1.key.equals(key))
				continue;
			node = node1;
			break;
		} while (true);
		if (node != null)
			return;
		node = new Node();
		node.setKey(key);
		node.addValue(value);
		nodes.add(node);
	}

	/**
	 * A missing key, a node without values, or a first value that Long.parseLong or the String
	 * cast rejects all yield 0.
	 */
	public Long getLong(String key) {
		Long retLong = 0l;
		Iterator iterator = nodes.iterator();
		try {
			do {
				if (!iterator.hasNext())
					break;
				Node node = (Node) iterator.next();
				if (node.key.equals(key)) {
					if (node.values.size() > 0)
						return Long.parseLong((String) node.values.get(0));
					break;
				}
			} while (true);
		} catch (Exception e) {
			return retLong;
		}
		return retLong;
	}

	/**
	 * Returns the first value of the first matching node, or "" when the key is missing or the
	 * node has no values.
	 */
	public String getString(String key) {
		String retStr = "";
		try {
			Iterator iterator = nodes.iterator();
			do {
				if (!iterator.hasNext())
					break;
				Node node = (Node) iterator.next();
				if (node.key.equals(key)) {
					if (node.values.size() > 0)
						retStr = (String) node.values.get(0);
					break;
				}
			} while (true);
		} catch (Exception e) {
		}
		return retStr;
	}
}
