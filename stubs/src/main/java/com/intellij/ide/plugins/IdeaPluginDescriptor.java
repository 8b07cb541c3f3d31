package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the IDE's IdeaPluginDescriptor (the host program; no registry serves it): a plugin
 * as its META-INF/plugin.xml declares it.
 */
public class IdeaPluginDescriptor {
    private final Element root;

    IdeaPluginDescriptor(Element root) {
        this.root = root;
    }

    public PluginId getPluginId() {
        // A plugin.xml without an id element gives a PluginId of null here, whereas the IDE falls
        // back to the plugin's name.
        return PluginId.getId(text("id"));
    }

    public String getName() {
        return text("name");
    }

    public String getVersion() {
        return text("version");
    }

    /**
     * The stand-in's own: the elements inside the plugin's extensions.
     */
    List<Element> getExtensions() {
        List<Element> extensions = new ArrayList<>();
        NodeList groups = root.getElementsByTagName("extensions");
        for (int i = 0; i < groups.getLength(); i++) {
            NodeList children = groups.item(i).getChildNodes();
            for (int j = 0; j < children.getLength(); j++) {
                if (children.item(j).getNodeType() == Node.ELEMENT_NODE) {
                    extensions.add((Element) children.item(j));
                }
            }
        }
        return extensions;
    }

    private String text(String tag) {
        NodeList nodes = root.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }
}
