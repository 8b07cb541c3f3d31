package com.huawei.extension.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.intellij.openapi.project.Project;

import org.junit.jupiter.api.Test;

class SingletonProjectServiceTest {
    @Test
    void oneInstancePerClassAndParamsUntilDestroyed() {
        Project project = new Project("one");
        SingletonProjectService service = SingletonProjectService.getInstance(project);
        assertSame(service, SingletonProjectService.getInstance(project));
        assertNotSame(service, SingletonProjectService.getInstance(new Project("two")));
        StringBuilder named = service.get(StringBuilder.class, "ab");
        assertEquals("ab", named.toString());
        assertEquals("", service.get(StringBuilder.class).toString());
        assertSame(named, service.get(StringBuilder.class, "ab"));
        service.destroy();
        assertNotSame(named, service.get(StringBuilder.class, "ab"));
    }
}
