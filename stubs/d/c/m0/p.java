// Stand-in for the Facebook SDK's login client: request code, login request, result codes (sign-in service not available here).
package d.c.m0;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class p {
    public static int g() {
        return d.c.l0.d_2.b_2.Login.h();
    }

    /**
     * Holds fewer fields than the Facebook SDK's login request. Its parcel carries only these
     * seven values, which are written and read back in the same order.
     */
    public static class d_2 implements Parcelable {
        public final o b;
        public final Set<String> c;
        public final c_2 d_5;
        public final String authType;
        public final String applicationId;
        public final String f;
        public boolean g;

        public d_2(o behavior, Set<String> permissions, c_2 audience, String authType, String applicationId, String authId) {
            this.b = behavior;
            this.c = permissions;
            this.d_5 = audience;
            this.authType = authType;
            this.applicationId = applicationId;
            this.f = authId;
        }

        private d_2(Parcel in) {
            this.b = o.valueOf(in.readString());
            this.c = new HashSet<>(in.createStringArrayList());
            this.d_5 = c_2.valueOf(in.readString());
            this.authType = in.readString();
            this.applicationId = in.readString();
            this.f = in.readString();
            this.g = in.readInt() != 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(b.name());
            out.writeStringList(new ArrayList<>(c));
            out.writeString(d_5.name());
            out.writeString(authType);
            out.writeString(applicationId);
            out.writeString(f);
            out.writeInt(g ? 1 : 0);
        }

        public static final Parcelable.Creator<d_2> CREATOR = new Parcelable.Creator<d_2>() {
            @Override
            public d_2 createFromParcel(Parcel in) {
                return new d_2(in);
            }

            @Override
            public d_2[] newArray(int size) {
                return new d_2[size];
            }
        };
    }

    public static class e_2 {
        public enum b_2 {
            SUCCESS, CANCEL, ERROR
        }
    }
}
