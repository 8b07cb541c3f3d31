/*
 * Checks the local login service, which takes the signed-in account, token and yellow zone flag
 * from system properties and department names from the properties file named by hicode.users. The
 * service is one shared instance, so whatever it keeps from one test stays for the next; each test
 * uses its own account.
 */
package com.huawei.extension.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.extension.model.UserInfo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoginServiceLocalTest {
    @TempDir
    Path folder;

    private Path directory;

    private final LoginServiceLocal service = LoginServiceLocal.getInstance();

    @BeforeEach
    void userDirectory() throws IOException {
        // A fresh file before each test; an account maps to department names separated by slashes,
        // the first and sixth becoming the first and sixth department fields.
        directory = Files.writeString(folder.resolve("users.properties"), "alice=d1/d2/d3/d4/d5/d6\n");
        System.setProperty("hicode.users", directory.toString());
    }

    @Test
    void signedInUserFromDirectory() {
        System.setProperty("hicode.user", "alice");
        System.setProperty("hicode.token", "token-1");
        System.setProperty("hicode.yellowZone", "true");
        assertSame(service, LoginServiceLocal.getInstance());
        assertTrue(service.isLogin());
        assertEquals("token-1", service.getAuthToken());
        assertTrue(service.isYellowZone());
        UserInfo user = service.getUserInfo();
        assertEquals("alice", user.getUserId());
        assertEquals("d1", user.getHwDepartName1());
        assertEquals("d6", user.getHwDepartName6());
    }

    @Test
    void notSignedInGivesEmptyUser() {
        // An empty account name means not signed in.
        System.setProperty("hicode.user", "");
        assertFalse(service.isLogin());
        assertNull(service.getUserInfo().getUserId());
    }

    @Test
    void unknownAccountIsAskedAgainAndFoundOneKept() throws IOException {
        System.setProperty("hicode.user", "bob");
        assertNull(service.getUserInfo().getUserId());
        // The account is added after the miss and the next call finds it, so a miss is not kept.
        Files.writeString(directory, "bob=first\n");
        assertEquals("first", service.getUserInfo().getHwDepartName1());
        // Changing the file again has no effect: an account once found is kept, not read anew.
        Files.writeString(directory, "bob=second\n");
        assertEquals("first", service.getUserInfo().getHwDepartName1());
    }

    @Test
    void failingDirectoryGivesEmptyUser() {
        System.setProperty("hicode.user", "carol");
        // A file that does not exist gives an empty user rather than an exception.
        System.setProperty("hicode.users", folder.resolve("missing.properties").toString());
        assertNull(service.getUserInfo().getUserId());
    }
}
