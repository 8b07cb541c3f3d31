/*
 * Checks that SingletonProjectService gives one instance per project, and that its get caches one
 * object per class and constructor arguments until destroy. The second test races two threads on a
 * fresh project many times to check that they never end up with two services.
 */
package com.huawei.extension.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.intellij.openapi.project.Project;

import java.util.concurrent.Callable;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class SingletonProjectServiceTest {
    @Test
    void oneInstancePerClassAndParamsUntilDestroyed() {
        Project project = new Project("one");
        SingletonProjectService service = SingletonProjectService.getInstance(project);
        assertSame(service, SingletonProjectService.getInstance(project));
        assertNotSame(service, SingletonProjectService.getInstance(new Project("two")));
        // get builds an object from the class and arguments, here a StringBuilder holding ab; with
        // no arguments the builder is empty.
        StringBuilder named = service.get(StringBuilder.class, "ab");
        assertEquals("ab", named.toString());
        assertEquals("", service.get(StringBuilder.class).toString());
        assertSame(named, service.get(StringBuilder.class, "ab"));
        service.destroy();
        // After destroy the cache is empty, so the same request builds a new object.
        assertNotSame(named, service.get(StringBuilder.class, "ab"));
    }

    @Test
    void concurrentRequestsForOneProjectShareOneService() throws Exception {
        ExecutorService threads = Executors.newFixedThreadPool(2);
        try {
            for (int i = 0; i < 2000; i++) {
                // A new project each round, so no service exists yet and both threads race to
                // create it.
                Project project = new Project("p" + i);
                // The barrier releases both threads together to widen the race.
                CyclicBarrier barrier = new CyclicBarrier(2);
                Callable<SingletonProjectService> request = () -> {
                    barrier.await();
                    return SingletonProjectService.getInstance(project);
                };
                Future<SingletonProjectService> first = threads.submit(request);
                Future<SingletonProjectService> second = threads.submit(request);
                assertSame(first.get(), second.get());
            }
        } finally {
            threads.shutdown();
        }
    }
}
