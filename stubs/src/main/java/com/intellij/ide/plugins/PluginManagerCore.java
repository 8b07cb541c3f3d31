package com.intellij.ide.plugins;

import com.intellij.openapi.extensions.PluginId;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * Stand-in for the IDE's PluginManagerCore (the host program; no registry serves it): the plugins are
 * those whose META-INF/plugin.xml is on the class path.
 */
public final class PluginManagerCore {
    private static List<IdeaPluginDescriptor> plugins;

    private PluginManagerCore() {
    }

    /**
     * Null for a plugin that is not installed.
     */
    public static IdeaPluginDescriptor getPlugin(PluginId id) {
        return getPlugins().stream().filter(plugin -> plugin.getPluginId().equals(id)).findFirst().orElse(null);
    }

    /**
     * The stand-in's own: the extensions of that tag that the installed plugins declare.
     */
    public static List<Element> getExtensions(String tag) {
        return getPlugins().stream()
                .flatMap(plugin -> plugin.getExtensions().stream())
                .filter(extension -> extension.getTagName().equals(tag))
                .collect(Collectors.toList());
    }

    private static synchronized List<IdeaPluginDescriptor> getPlugins() {
        if (plugins == null) {
            List<IdeaPluginDescriptor> found = new ArrayList<>();
            try {
                DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                Enumeration<URL> urls = PluginManagerCore.class.getClassLoader().getResources("META-INF/plugin.xml");
                while (urls.hasMoreElements()) {
                    try (InputStream in = urls.nextElement().openStream()) {
                        found.add(new IdeaPluginDescriptor(builder.parse(in).getDocumentElement()));
                    }
                }
            } catch (IOException | ParserConfigurationException | SAXException e) {
                throw new IllegalStateException("Cannot read plugin.xml", e);
            }
            plugins = found;
        }
        return plugins;
    }
}
