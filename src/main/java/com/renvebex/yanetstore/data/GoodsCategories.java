/*
 * Builds a fixed two-level catalogue of category entries once, at construction, and answers
 * lookups of third-level names for a first- and second-level pair. Every entry holds a reference
 * to this object's single third-level list, so any matching pair yields the same list object. The
 * one shared instance is reached through getInstance, whose holder class creates it on first use.
 */
package com.renvebex.yanetstore.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * 商品的分类结构
 */
public class GoodsCategories {
	private List<CategoryEntry> loadedItems = new ArrayList<CategoryEntry>();
	/**
	 * Field initializers run before the constructor body, so this list already exists when
	 * initCategories passes this object to each CategoryEntry that copies its reference.
	 */
	List<String> thirdLevelNames = new ArrayList<String>(Arrays.asList(
			new String[]{"三级分类01", "三级分类02", "三级分类03",
			"三级分类04", "三级分类05", "三级分类06",
			"三级分类07"}));

	GoodsCategories() {
		initCategories();
	}

	// thread-safe 'singleton'
	public static GoodsCategories getInstance() {
		return GoodsCategoriesHolder.instance;
	}

	private void initCategories() {
		// Nine groups are appended in order, 79 entries in all; a second-level name can repeat
		// under different first-level names, such as 家庭常备 under both 药品专区 and 医疗器械.
		String[] secondLevelNames = new String[]{"妇科", "男科", "免疫移植", "心脑血管", "肝胆科",
				"神经科", "眼科", "五官科", "骨科", "皮肤科",
				"儿科", "消化科", "内分泌科", "肿瘤科", "性病科",
				"泌尿科", "呼吸科", "补益类", "减肥瘦身", "家庭常备",
				"抗菌消炎"};
		for(String cat : secondLevelNames) {
			loadedItems.add(new CategoryEntry(this, "药品专区", cat));
		}

		secondLevelNames = new String[]{"中药粉末", "参茸细贵", "养身花茶", "中药饮片", "阿胶"};
		for(String cat : secondLevelNames) {
			loadedItems.add(new CategoryEntry(this, "中药养生", cat));
		}

		secondLevelNames = new String[]{"本店特色", "康复辅助", "健康生活", "家庭常备",
				"健康管理", "血压监测", "血糖监测", "体温检测", "保健理疗"};
		for(String cat : secondLevelNames) {
			loadedItems.add(new CategoryEntry(this, "医疗器械", cat));
		}

		secondLevelNames = new String[]{"尿裤湿巾", "奶粉", "喂养用品", "营养辅食"};
		for(String cat : secondLevelNames) {
			loadedItems.add(new CategoryEntry(this, "母婴用品", cat));
		}

		secondLevelNames = new String[]{"关爱父母", "女士美容", "男士保健", "维矿物质", "基础营养",
				"营养食品", "活力儿童", "高档滋补", "送礼首选"};
		for(String cat : secondLevelNames) {
			loadedItems.add(new CategoryEntry(this, "营养保健", cat));
		}

		secondLevelNames = new String[]{"情趣用品", "情趣内衣", "人体润滑", "自检试纸",  "避孕套", "避孕药"};
		for(String cat : secondLevelNames) {
			loadedItems.add(new CategoryEntry(this, "成人用品", cat));
		}

		secondLevelNames = new String[]{"美容工具", "缤纷彩妆", "面部护理", "香水香氛",
				"精油芳疗", "功效作用"};
		for(String cat : secondLevelNames) {
			loadedItems.add(new CategoryEntry(this, "美妆护理", cat));
		}

		secondLevelNames = new String[]{"口腔护理", "身体护理", "女性护理", "男士护理",
				"个人护理电器", "礼品卡券", "洗浴用品", "洗发护发", "居家日用",
				"纸制品", "厨卫清洁", "居室清洁", "生活电器", "厨房电器", "衣物清洁护理"};
		for(String cat : secondLevelNames) {
			loadedItems.add(new CategoryEntry(this, "日用百货", cat));
		}

		secondLevelNames = new String[]{"彩色隐形眼镜","普通隐形眼镜","护理液","佩戴周期"};
		for(String cat : secondLevelNames) {
			loadedItems.add(new CategoryEntry(this, "隐形眼镜", cat));
		}
	}

	/**
	 * Scans entries in insertion order and returns the first whose category and name both equal
	 * the arguments, so both are needed to tell repeated names apart; (医疗器械, 家庭常备) matches the
	 * entry from the third group. Null or empty arguments and unknown pairs give null, and a hit
	 * returns the shared mutable list itself.
	 */
	public List<String> getThirdLevelNames(String first, String second) {
		if(first == null || first.isEmpty() ||
			second == null || second.isEmpty()) {
			return null;
		}

		Iterator<CategoryEntry> iterator = loadedItems.iterator();
		while(iterator.hasNext()) {
			CategoryEntry e = iterator.next();
			if(first.equals(e.category) && second.equals(e.name)) {
				return e.thirdLevelNames;
			}
		}

		return null;
	}
}
