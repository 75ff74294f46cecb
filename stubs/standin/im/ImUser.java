// Stand-in for the IM SDK (not served): an account's profile as the in-process IM server keeps it.
package standin.im;

import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

final class ImUser implements NimUserInfo {
    final String account;
    String name;
    String avatar;
    GenderEnum gender = GenderEnum.UNKNOWN;
    String signature;
    String extension;

    ImUser(String account) {
        this.account = account;
        this.name = account;
    }

    ImUser copy() {
        ImUser u = new ImUser(account);
        u.name = name;
        u.avatar = avatar;
        u.gender = gender;
        u.signature = signature;
        u.extension = extension;
        return u;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public GenderEnum getGenderEnum() {
        return gender;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public String getExtension() {
        return extension;
    }
}
