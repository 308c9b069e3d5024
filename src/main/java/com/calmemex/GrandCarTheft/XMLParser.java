package com.calmemex.GrandCarTheft;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Reads the level files: parses their text and picks out the values of named elements.
 */
public class XMLParser {

	/**
	 * Parses the XML text with the platform's DOM parser. Text that is not well-formed XML throws
	 * an IllegalArgumentException that carries the parser's message.
	 */
	public Document getDomElement(String xml) {
		try {
			// A new factory on every call; namespace awareness and validation stay at their
			// defaults, which are off.
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot parse XML: " + e.getMessage(), e);
		}
	}

	/**
	 * Returns the text of the first element called name inside e, or "" when there is none.
	 */
	public String getValue(Element e, String name) {
		NodeList n = e.getElementsByTagName(name);
		// Only the first match counts, found at any depth, and its text joins the text of all its
		// descendants.
		return n.getLength() > 0 ? n.item(0).getTextContent() : "";
	}
}
