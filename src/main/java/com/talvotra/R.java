package com.talvotra;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int error=0x7f020000;
        public static final int hudjl=0x7f020001;
        public static final int huitui=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int ico=0x7f020004;
        public static final int key=0x7f020005;
        public static final int keycx=0x7f020006;
        public static final int login=0x7f020007;
        public static final int qianjin=0x7f020008;
        public static final int reserch=0x7f020009;
        public static final int shislk=0x7f02000a;
        public static final int tubiao=0x7f02000b;
        public static final int wait=0x7f02000c;
        public static final int waits=0x7f02000d;
        public static final int waitt=0x7f02000e;
        public static final int welcom=0x7f02000f;
        public static final int wodcx=0x7f020010;
        public static final int zijcx=0x7f020011;
    }
    public static final class id {
        public static final int back=0x7f050000;
        public static final int container=0x7f050006;
        public static final int content=0x7f050004;
        public static final int go=0x7f050001;
        public static final int ibn_select_1=0x7f050007;
        public static final int ibn_select_2=0x7f050008;
        public static final int ibn_select_3=0x7f050009;
        public static final int ibn_select_4=0x7f05000a;
        public static final int ibn_select_5=0x7f05000b;
        public static final int imageButton1=0x7f05000d;
        public static final int imageButton2=0x7f05000e;
        public static final int imageButton3=0x7f05000f;
        public static final int imageView1=0x7f050010;
        public static final int main=0x7f050003;
        public static final int mygoto=0x7f05000c;
        public static final int refush=0x7f050002;
        public static final int way=0x7f050005;
    }
    public static final class layout {
        public static final int exchange=0x7f030000;
        public static final int main=0x7f030001;
        public static final int menu=0x7f030002;
        public static final int mygoout=0x7f030003;
        public static final int oneselfdrive=0x7f030004;
        public static final int plane=0x7f030005;
        public static final int test=0x7f030006;
        public static final int wait=0x7f030007;
        public static final int welcome=0x7f030008;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
