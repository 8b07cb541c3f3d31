package com.huawei.cloud.hicode.common.hwuser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the sign-in service's user directory (a sign-in service is not rebuilt): a properties
 * file named by the system property hicode.users, one line an account: account=dept1/dept2/.../dept6.
 */
public class HwUserService {
    private static final HwUserService INSTANCE = new HwUserService();

    public static HwUserService getInstance() {
        return INSTANCE;
    }

    /**
     * The account's user, or an empty list for an unknown account.
     *
     * @throws HwUserServiceException when the directory can't be read
     */
    public List<HwUser> getHwUserDetail(String account, boolean isExact) throws HwUserServiceException {
        Properties directory = new Properties();
        String path = System.getProperty("hicode.users", "");
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            directory.load(reader);
        } catch (IOException | RuntimeException e) {
            throw new HwUserServiceException("Cannot read the user directory " + path, e);
        }
        String departs = directory.getProperty(account);
        if (departs == null) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new HwUser(account, departs.split("/")));
    }
}
