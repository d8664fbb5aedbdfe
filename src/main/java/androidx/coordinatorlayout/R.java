package androidx.coordinatorlayout;

public final class R {
   private R() {
   }

   public static final class attr {
      public static int coordinatorLayoutStyle = 2130968855;
      public static int keylines = 2130969119;
      public static int layout_anchor = 2130969130;
      public static int layout_anchorGravity = 2130969131;
      public static int layout_behavior = 2130969132;
      public static int layout_dodgeInsetEdges = 2130969177;
      public static int layout_insetEdge = 2130969186;
      public static int layout_keyline = 2130969187;
      public static int statusBarBackground = 2130969515;

      private attr() {
      }
   }

   public static final class id {
      public static int bottom = 2131361896;
      public static int end = 2131361976;
      public static int left = 2131362107;
      public static int none = 2131362184;
      public static int right = 2131362223;
      public static int start = 2131362289;
      public static int top = 2131362349;

      private id() {
      }
   }

   public static final class style {
      public static int Widget_Support_CoordinatorLayout = 2131887197;

      private style() {
      }
   }

   public static final class styleable {
      public static int CoordinatorLayout_Layout_android_layout_gravity;
      public static int CoordinatorLayout_Layout_layout_anchor;
      public static int CoordinatorLayout_Layout_layout_anchorGravity;
      public static int CoordinatorLayout_Layout_layout_behavior;
      public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges;
      public static int CoordinatorLayout_Layout_layout_insetEdge;
      public static int CoordinatorLayout_Layout_layout_keyline;
      public static int CoordinatorLayout_keylines;
      public static int CoordinatorLayout_statusBarBackground;
      public static int[] CoordinatorLayout = new int[]{2130969119, 2130969515};
      public static int[] CoordinatorLayout_Layout = new int[]{16842931, 2130969130, 2130969131, 2130969132, 2130969177, 2130969186, 2130969187};

      static {
         CoordinatorLayout_Layout_android_layout_gravity = 0;
         CoordinatorLayout_Layout_layout_anchor = 1;
         CoordinatorLayout_Layout_layout_anchorGravity = 2;
         CoordinatorLayout_Layout_layout_behavior = 3;
         CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
         CoordinatorLayout_Layout_layout_insetEdge = 5;
         CoordinatorLayout_Layout_layout_keyline = 6;
         CoordinatorLayout_keylines = 0;
         CoordinatorLayout_statusBarBackground = 1;
      }

      private styleable() {
      }
   }
}
