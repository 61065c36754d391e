package com.renberel.hending.ui.home;

/*
 * 知识百科
 * The home button behind it is a "document" trade type like the menuInfo buttons (警钟长鸣,
 * 利好政策), so it is the same document list: the extras TITLE/ID/TRADETYPE/TYPE, the documents
 * of the type ID page by page (getNormalData with infoTypeId), read marks, and PDF or web view on
 * a tap. The views come from activity_normal_list through NormalListActivity's binding.
 * */
public class ZSBKActivity extends NormalListActivity {
}
