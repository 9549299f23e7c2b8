package com.dalroza.yuzhang.engine

import com.dalroza.yuzhang.config.EventChoice
import com.dalroza.yuzhang.config.EventConditions
import com.dalroza.yuzhang.config.EventTemplate
import com.dalroza.yuzhang.config.EventType

/**
 * Owns the in-memory pool of event templates. Each template pairs an EventType, a title and a
 * description with three choices and the EventConditions that gate it.
 */
class EventEngine {
    /**
     * Starts empty and is filled only by appending, so its order is insertion order. It is
     * private, so templates enter it only through functions of this class. Because several
     * templates share an EventType and one title is not repeated, code reading this list cannot
     * treat type as a unique key.
     */
    private val eventTemplates = mutableListOf<EventTemplate>()

    /** 向事件模板列表追加一批风味事件。 */
    private fun addFlavorEventPack() {
        val pack = listOf(
            EventTemplate(
                type = EventType.CONTRABAND_FOUND,
                title = "神秘泡面经济",
                description = "几包泡面在牢区里变成了地下货币，甚至有人拿它交换值班信息。",
                choices = listOf(
                    EventChoice("没收并追查来源", 400L, 2, deltaRisk = -8, deltaTension = -4, buffText = "泡面经济被压住，违禁品网络萎缩"),
                    EventChoice("允许小额流通", deltaMood = 5f, deltaReputation = -1, deltaRisk = 5, buffText = "囚犯情绪缓和，但灰色交易更活跃"),
                    EventChoice("改成官方福利券", 900L, deltaMood = 8f, deltaReputation = 2, deltaSupplies = -4, buffText = "泡面被纳入福利体系")
                ),
                conditions = EventConditions(minPrisoners = 8, minDay = 16)
            ),
            EventTemplate(
                type = EventType.SECURITY_BREACH,
                title = "无人机夜投",
                description = "夜间巡逻发现一架小无人机试图把包裹投进放风场。",
                choices = listOf(
                    EventChoice("部署反无人机巡查", 1800L, 3, deltaRisk = -12, deltaScrutiny = -2, buffText = "无人机被迫返航"),
                    EventChoice("顺藤摸瓜", 800L, 5, deltaRisk = -20, successChance = 0.58f, buffText = "你抓到了外部供货人", failNarrativeAppend = "无人机逃走，外部网络更谨慎"),
                    EventChoice("只加强围墙", 600L, deltaRisk = -4, buffText = "围墙巡逻加强，但源头未断")
                ),
                conditions = EventConditions(minGuards = 4, minSkillLevel = 2, minDay = 20)
            ),
            EventTemplate(
                type = EventType.STUDY_GROUP,
                title = "囚犯象棋冠军",
                description = "一名囚犯在放风场连续击败所有对手，竟然成了牢区里的秩序调解人。",
                choices = listOf(
                    EventChoice("组织正式比赛", 500L, deltaMood = 10f, deltaDiscipline = 5f, deltaRehab = 12, buffText = "比赛降低了小冲突"),
                    EventChoice("让他参与调解", timeCost = 2, deltaDiscipline = 8f, deltaReputation = 1, buffText = "调解机制开始成型"),
                    EventChoice("担心形成小团体", deltaMood = -4f, deltaDiscipline = 2f, deltaTension = 3, buffText = "小团体被压住，但氛围变僵")
                ),
                conditions = EventConditions(minPrisoners = 10, minDay = 22)
            ),
            EventTemplate(
                type = EventType.CULTURAL_FESTIVAL,
                title = "牢区墙绘计划",
                description = "几个低风险囚犯申请在旧墙上画一幅监区墙绘，警卫担心里面藏暗号。",
                choices = listOf(
                    EventChoice("批准并审稿", 700L, deltaMood = 12f, deltaReputation = 4, deltaRehab = 10, buffText = "墙绘成了开放日亮点"),
                    EventChoice("只画警示标语", 300L, deltaDiscipline = 4f, deltaReputation = 1, buffText = "墙面整洁但缺少温度"),
                    EventChoice("全面禁止", deltaMood = -8f, deltaScrutiny = 3, buffText = "申请被驳回，囚犯觉得管理冷漠")
                ),
                conditions = EventConditions(minPrisoners = 8, minDay = 24)
            ),
            EventTemplate(
                type = EventType.FOOD_POISONING,
                title = "食堂神秘配方",
                description = "厨师为了节省成本改了菜单，结果囚犯怀疑汤里有奇怪味道。",
                choices = listOf(
                    EventChoice("更换食材供应商", 1600L, deltaMood = 6f, deltaReputation = 2, deltaSupplies = 8, buffText = "食堂口碑恢复"),
                    EventChoice("公开后厨检查", 600L, deltaReputation = 4, deltaScrutiny = -4, buffText = "透明检查缓解了质疑"),
                    EventChoice("继续压成本", -1200L, deltaMood = -10f, deltaHealth = -4f, deltaTension = 8, buffText = "短期省钱，但食堂怨气上升")
                ),
                conditions = EventConditions(minPrisoners = 6, minDay = 18)
            ),
            EventTemplate(
                type = EventType.EQUIPMENT_BREAK,
                title = "洗衣房泡沫灾难",
                description = "洗衣房管道爆开，泡沫从门缝里涌出来，囚犯们倒是笑得很开心。",
                choices = listOf(
                    EventChoice("立刻维修", 900L, deltaSupplies = 4, deltaTension = -5, buffText = "洗衣房恢复，卫生压力下降"),
                    EventChoice("临时改成清洁日", 300L, deltaMood = 5f, deltaDiscipline = 3f, buffText = "混乱被变成了集体清洁"),
                    EventChoice("停用洗衣房", deltaMood = -7f, deltaTension = 6, buffText = "卫生投诉开始增加")
                ),
                conditions = EventConditions(minSkillLevel = 1, minDay = 14)
            ),
            EventTemplate(
                type = EventType.STAFF_EXCELLENCE,
                title = "警帽授勋仪式",
                description = "一名警卫连续阻止冲突，年轻警员提议举行一次简短的警帽授勋。",
                choices = listOf(
                    EventChoice("举办仪式", 600L, deltaGuardMorale = 12f, deltaReputation = 3, deltaScrutiny = -2, buffText = "警卫队士气明显提高"),
                    EventChoice("发奖金", 1200L, deltaGuardMorale = 18f, buffText = "受奖警卫很受鼓舞"),
                    EventChoice("只口头表扬", deltaGuardMorale = 4f, buffText = "表扬有效，但影响有限")
                ),
                conditions = EventConditions(minGuards = 3, minDay = 18)
            ),
            EventTemplate(
                type = EventType.MEDIA_ATTENTION,
                title = "短视频探监挑战",
                description = "一个本地账号想拍摄“24小时监狱长体验”，评论区已经吵起来了。",
                choices = listOf(
                    EventChoice("改成官方纪录片", 1200L, 3, deltaReputation = 7, deltaScrutiny = -6, buffText = "纪录片展示了管理成果"),
                    EventChoice("允许有限拍摄", 300L, deltaReputation = 3, deltaScrutiny = 4, buffText = "热度上升，但风险可控"),
                    EventChoice("强硬拒绝", deltaReputation = -3, deltaScrutiny = 10, buffText = "舆论开始猜测你在隐瞒什么")
                ),
                conditions = EventConditions(minSkillLevel = 2, minDay = 26)
            ),
            EventTemplate(
                type = EventType.WATER_SUPPLY,
                title = "澡堂热水配额",
                description = "热水系统吃紧，晚班囚犯抱怨只剩冷水。",
                choices = listOf(
                    EventChoice("升级热水管线", 1800L, deltaMood = 8f, deltaTension = -6, buffText = "澡堂恢复秩序"),
                    EventChoice("错峰洗浴", 300L, deltaDiscipline = 4f, deltaTension = -3, buffText = "错峰制度缓解了拥堵"),
                    EventChoice("维持配额", deltaMood = -8f, deltaTension = 5, buffText = "节省资源但怨气上涨")
                ),
                conditions = EventConditions(minPrisoners = 12, minDay = 16)
            ),
            EventTemplate(
                type = EventType.CONTRACT_OFFER,
                title = "木工玩具订单",
                description = "劳动车间做出了一批粗糙但可爱的木制玩具，公益组织想采购。",
                choices = listOf(
                    EventChoice("接公益订单", -3500L, deltaReputation = 5, deltaRehab = 8, deltaIndustry = 25, buffText = "玩具订单带来收入和正面评价"),
                    EventChoice("提高售价", -5200L, deltaReputation = 1, deltaIndustry = 18, successChance = 0.55f, buffText = "高价订单成交", failNarrativeAppend = "对方嫌报价太高"),
                    EventChoice("内部留用", deltaMood = 6f, deltaRehab = 6, buffText = "玩具被用于改造课堂")
                ),
                conditions = EventConditions(minSkillLevel = 2, requiredArea = "WORKSHOP", minDay = 18)
            ),
            EventTemplate(
                type = EventType.INMATE_REQUEST,
                title = "给女儿的生日卡",
                description = "一名表现良好的囚犯请求使用车间边角料给女儿做生日卡。",
                choices = listOf(
                    EventChoice("批准并监督", 100L, deltaMood = 8f, deltaDiscipline = 6f, deltaReputation = 2, deltaRehab = 10, buffText = "生日卡成为改造案例"),
                    EventChoice("转交心理辅导", 300L, deltaRehab = 14, buffText = "心理辅导挖出了真实动机"),
                    EventChoice("拒绝", deltaMood = -6f, deltaDiscipline = -3f, buffText = "请求被拒，囚犯沉默了")
                ),
                conditions = EventConditions(minPrisoners = 5, minDay = 17)
            ),
            EventTemplate(
                type = EventType.GUARD_CORRUPTION,
                title = "多出来的香烟",
                description = "仓库盘点发现一箱没有登记的香烟，值班警卫都说不知道来源。",
                choices = listOf(
                    EventChoice("彻查仓库", 900L, 3, deltaGuardMorale = -4f, deltaRisk = -15, buffText = "你切断了一条灰色渠道"),
                    EventChoice("内部警告", 200L, deltaRisk = -5, buffText = "警卫队暂时收敛"),
                    EventChoice("低调处理", -1000L, deltaReputation = -4, deltaRisk = 12, buffText = "账面好看了，但灰色渠道扩大")
                ),
                conditions = EventConditions(minGuards = 4, minDay = 20)
            ),
            EventTemplate(
                type = EventType.SPORTS_TOURNAMENT,
                title = "放风场三分王",
                description = "放风场临时篮筐意外火了起来，囚犯要求办一场三分赛。",
                choices = listOf(
                    EventChoice("正式举办", 500L, deltaMood = 14f, deltaDiscipline = 4f, deltaTension = -4, buffText = "比赛释放了紧张情绪"),
                    EventChoice("警囚友谊赛", 800L, deltaMood = 10f, deltaGuardMorale = 8f, deltaReputation = 3, buffText = "友谊赛成了新闻亮点"),
                    EventChoice("取消活动", deltaMood = -8f, deltaTension = 4, buffText = "放风场气氛变差")
                ),
                conditions = EventConditions(minPrisoners = 10, minDay = 20)
            ),
            EventTemplate(
                type = EventType.EQUIPMENT_BREAK,
                title = "监控盲区传闻",
                description = "有人说东侧走廊有监控盲区，虽然没人承认，但巡逻记录确实少了一段。",
                choices = listOf(
                    EventChoice("补装临时摄像头", 1400L, deltaRisk = -10, deltaTension = -5, buffText = "盲区被补上"),
                    EventChoice("安排暗哨", 600L, 3, deltaRisk = -16, successChance = 0.65f, buffText = "暗哨抓到试探者", failNarrativeAppend = "暗哨被识破"),
                    EventChoice("公开否认", deltaRisk = 4, deltaScrutiny = 4, buffText = "传闻暂时压住，但漏洞仍在")
                ),
                conditions = EventConditions(minSkillLevel = 2, minDay = 18)
            ),
            EventTemplate(
                type = EventType.CHARITY_EVENT,
                title = "家属缝纫合作",
                description = "几名家属提出给洗衣房提供缝补订单，既能探视也能创造收入。",
                choices = listOf(
                    EventChoice("建立合作", 700L, deltaMood = 6f, deltaReputation = 5, deltaIndustry = 18, buffText = "家属合作带来稳定订单"),
                    EventChoice("只允许探视", deltaMood = 5f, deltaReputation = 2, buffText = "探视顺利进行"),
                    EventChoice("拒绝外部参与", deltaReputation = -3, deltaScrutiny = 4, buffText = "家属对管理不满")
                ),
                conditions = EventConditions(minPrisoners = 8, minDay = 24)
            ),
            EventTemplate(
                type = EventType.POWER_OUTAGE,
                title = "夜班手电巡逻",
                description = "停电后，一队警卫戴着警帽拿手电巡逻，囚犯在窗后盯着光束移动。",
                choices = listOf(
                    EventChoice("启动备用电源", 1300L, deltaRisk = -4, deltaTension = -7, buffText = "电力恢复，夜间风险下降"),
                    EventChoice("执行手电巡逻", 300L, deltaGuardMorale = 6f, deltaRisk = -8, successChance = 0.7f, buffText = "巡逻发现异常", failNarrativeAppend = "巡逻漏掉了角落"),
                    EventChoice("等待来电", deltaRisk = 8, deltaTension = 8, buffText = "黑暗里发生了一些小交易")
                ),
                conditions = EventConditions(minGuards = 3, minDay = 16)
            ),
            EventTemplate(
                type = EventType.GOOD_BEHAVIOR,
                title = "牢房书单榜",
                description = "图书馆借阅榜上出现了一份手写书单，囚犯们开始争论哪本最能改变人生。",
                choices = listOf(
                    EventChoice("做成阅读计划", 500L, deltaDiscipline = 5f, deltaReputation = 3, deltaRehab = 18, buffText = "阅读计划提升了改造氛围"),
                    EventChoice("邀请志愿者导读", 900L, deltaReputation = 5, deltaRehab = 28, buffText = "导读活动很受欢迎"),
                    EventChoice("保持自发", deltaMood = 3f, deltaRehab = 8, buffText = "自发阅读继续发酵")
                ),
                conditions = EventConditions(minPrisoners = 8, requiredArea = "LIBRARY", minDay = 21)
            ),
            EventTemplate(
                type = EventType.FIRE,
                title = "厨房油锅惊魂",
                description = "厨房油锅冒烟，几个囚犯厨工第一时间拿起灭火毯。",
                choices = listOf(
                    EventChoice("奖励厨工", 500L, deltaMood = 8f, deltaDiscipline = 5f, deltaRehab = 10, buffText = "厨工得到认可"),
                    EventChoice("全面检查厨房", 1200L, deltaSupplies = 6, deltaTension = -5, buffText = "厨房隐患被清除"),
                    EventChoice("停掉囚犯厨工", deltaMood = -8f, deltaIndustry = -8, buffText = "风险下降但岗位减少")
                ),
                conditions = EventConditions(minPrisoners = 8, requiredArea = "KITCHEN", minDay = 20)
            ),
            EventTemplate(
                type = EventType.MEDICAL_EMERGENCY,
                title = "牙疼风波",
                description = "一名凶悍囚犯因为牙疼整晚砸门，整排牢房都没睡好。",
                choices = listOf(
                    EventChoice("安排牙科外诊", 1000L, deltaHealth = 8f, deltaReputation = 1, deltaTension = -6, buffText = "疼痛解决，牢区安静下来"),
                    EventChoice("医务室止痛", 300L, deltaMood = 3f, deltaHealth = 4f, buffText = "暂时止住疼痛"),
                    EventChoice("让他忍着", deltaMood = -8f, deltaDiscipline = -5f, deltaTension = 6, buffText = "整排牢房怨气上涨")
                ),
                conditions = EventConditions(minPrisoners = 6, minDay = 15)
            ),
            EventTemplate(
                type = EventType.CONTRACT_OFFER,
                title = "监狱咖啡品牌",
                description = "办公室收到一份奇怪企划：用改造故事包装一款公益咖啡。",
                choices = listOf(
                    EventChoice("谨慎试点", 800L, deltaReputation = 4, deltaScrutiny = 2, deltaIndustry = 20, buffText = "公益咖啡带来话题和订单"),
                    EventChoice("大规模推广", 1800L, deltaReputation = 6, deltaScrutiny = 8, deltaIndustry = 45, successChance = 0.55f, buffText = "品牌出圈", failNarrativeAppend = "营销翻车引发质疑"),
                    EventChoice("拒绝商业化", deltaReputation = 1, deltaRehab = 10, buffText = "改造路线保持低调")
                ),
                conditions = EventConditions(minSkillLevel = 3, requiredArea = "WORKSHOP", minDay = 28)
            ),
            EventTemplate(
                type = EventType.PRISONER_HUNGER_STRIKE,
                title = "菜单投票",
                description = "囚犯们要求每周一次菜单投票，理由是“连狗都知道换口味”。",
                choices = listOf(
                    EventChoice("开放有限投票", 600L, deltaMood = 10f, deltaReputation = 3, deltaSupplies = -2, buffText = "菜单投票成了稳定机制"),
                    EventChoice("营养师制定菜单", 1000L, deltaMood = 4f, deltaHealth = 5f, buffText = "健康指标改善"),
                    EventChoice("拒绝投票", deltaMood = -10f, deltaTension = 7, buffText = "食堂排队时抱怨不断")
                ),
                conditions = EventConditions(minPrisoners = 12, minDay = 22)
            ),
            EventTemplate(
                type = EventType.GANG_CONFLICT,
                title = "球鞋归属争议",
                description = "一双稀有球鞋在洗衣房失踪，引发两个小团体互相指责。",
                choices = listOf(
                    EventChoice("调监控查清", 700L, deltaDiscipline = 6f, deltaRisk = -4, buffText = "真相查明，冲突平息"),
                    EventChoice("赔偿并调解", 1200L, deltaMood = 6f, deltaDiscipline = 4f, deltaTension = -4, buffText = "双方接受调解"),
                    EventChoice("全部处罚", deltaMood = -8f, deltaDiscipline = 3f, deltaTension = 5, buffText = "表面平静，私下不满")
                ),
                conditions = EventConditions(minPrisoners = 14, minDay = 18)
            ),
            EventTemplate(
                type = EventType.DONATION,
                title = "旧电脑捐赠",
                description = "一家企业愿意捐一批旧电脑，但设备安全和网络访问需要严格管控。",
                choices = listOf(
                    EventChoice("改造成离线教室", 1000L, deltaReputation = 4, deltaRehab = 30, buffText = "旧电脑变成教育资源"),
                    EventChoice("卖掉换现金", -3500L, deltaReputation = -2, buffText = "现金到账，但捐赠方不太高兴"),
                    EventChoice("拒收", buffText = "你避免了管理麻烦")
                ),
                conditions = EventConditions(minSkillLevel = 2, requiredArea = "CLASSROOM", minDay = 26)
            ),
            EventTemplate(
                type = EventType.STAFF_COMPLAINT,
                title = "夜班咖啡机坏了",
                description = "夜班警卫集体抱怨咖啡机坏了，巡逻效率明显下降。",
                choices = listOf(
                    EventChoice("换新咖啡机", 700L, deltaGuardMorale = 12f, deltaTension = -4, buffText = "夜班巡逻恢复精神"),
                    EventChoice("发夜班补贴", 1200L, deltaGuardMorale = 16f, buffText = "警卫接受补贴"),
                    EventChoice("要求克服困难", deltaGuardMorale = -10f, deltaTension = 5, buffText = "夜班怨气上升")
                ),
                conditions = EventConditions(minGuards = 4, minDay = 16)
            ),
            EventTemplate(
                type = EventType.EPIDEMIC,
                title = "流感季预警",
                description = "医务室报告流感季即将到来，拥挤牢房会让风险迅速放大。",
                choices = listOf(
                    EventChoice("提前采购药品", 1600L, deltaHealth = 6f, deltaSupplies = 6, deltaTension = -5, buffText = "预防药品到位"),
                    EventChoice("安排错峰活动", 500L, deltaDiscipline = 3f, deltaTension = -4, buffText = "人群密度下降"),
                    EventChoice("等出现病例再说", deltaHealth = -4f, deltaScrutiny = 4, buffText = "风险被推迟但没有消失")
                ),
                conditions = EventConditions(minPrisoners = 12, minDay = 24)
            ),
            EventTemplate(
                type = EventType.POLITICAL_PRESSURE,
                title = "议员突然视察",
                description = "本地议员临时要求参观监区，还带着摄影师。",
                choices = listOf(
                    EventChoice("展示改造成果", 900L, deltaReputation = 6, deltaScrutiny = -4, deltaRehab = 10, buffText = "视察转为正面宣传"),
                    EventChoice("展示高戒备安保", 700L, 4, deltaRisk = -6, buffText = "安保展示获得认可"),
                    EventChoice("以安全为由拒绝", deltaReputation = -3, deltaScrutiny = 8, buffText = "拒绝引发外界猜测")
                ),
                conditions = EventConditions(minSkillLevel = 2, minDay = 25)
            ),
            EventTemplate(
                type = EventType.HOLIDAY,
                title = "春节值班名单",
                description = "节日临近，警卫想轮休，囚犯也想给家里打电话。",
                choices = listOf(
                    EventChoice("增加节日预算", 2000L, deltaMood = 10f, deltaGuardMorale = 10f, deltaReputation = 4, buffText = "节日安排稳定人心"),
                    EventChoice("只保障电话", 600L, deltaMood = 8f, deltaReputation = 2, buffText = "家属沟通缓解情绪"),
                    EventChoice("维持常规", deltaMood = -6f, deltaGuardMorale = -6f, deltaTension = 5, buffText = "节日气氛冷淡")
                ),
                conditions = EventConditions(minPrisoners = 8, minGuards = 3, minDay = 30)
            ),
            EventTemplate(
                type = EventType.SECURITY_BREACH,
                title = "地下敲击声",
                description = "夜里有人听到墙后传来规律敲击声，像是维修，也像是挖掘。",
                choices = listOf(
                    EventChoice("立即封锁搜查", 1500L, 2, deltaRisk = -12, deltaTension = -5, buffText = "敲击源被查明"),
                    EventChoice("布置监听", 600L, 4, deltaRisk = -18, successChance = 0.6f, buffText = "监听抓到越狱计划", failNarrativeAppend = "敲击声消失了"),
                    EventChoice("当作管道问题", deltaRisk = 8, deltaTension = 8, buffText = "隐患继续发酵")
                ),
                conditions = EventConditions(minPrisoners = 10, minDay = 22)
            ),
            EventTemplate(
                type = EventType.INMATE_LEADER,
                title = "牢区意见代表",
                description = "一名口才很好的囚犯开始替其他人向管理层提意见。",
                choices = listOf(
                    EventChoice("建立正式沟通机制", 600L, deltaMood = 6f, deltaDiscipline = 5f, deltaReputation = 3, deltaTension = -4, buffText = "意见渠道减少了冲突"),
                    EventChoice("单独谈话", deltaDiscipline = 3f, deltaRehab = 8, buffText = "你了解了牢区真实问题"),
                    EventChoice("视为威胁", deltaMood = -8f, deltaTension = 6, buffText = "代表被压制，但不满扩散")
                ),
                conditions = EventConditions(minPrisoners = 16, minDay = 24)
            ),
            EventTemplate(
                type = EventType.VISITOR_ARRIVAL,
                title = "探监室里的生日蛋糕",
                description = "家属带来一个不能进入监区的生日蛋糕，孩子隔着玻璃唱完了生日歌。",
                choices = listOf(
                    EventChoice("安排替代庆祝", 300L, deltaMood = 8f, deltaReputation = 3, deltaRehab = 8, buffText = "玻璃两边都有人红了眼眶"),
                    EventChoice("严格拒绝物品", timeCost = 1, deltaTension = 2, buffText = "规定被执行，但气氛冷了下来"),
                    EventChoice("改成家属视频", 500L, deltaMood = 6f, deltaReputation = 4, buffText = "视频被存进改造档案")
                ),
                conditions = EventConditions(minPrisoners = 8, minDay = 22)
            ),
            EventTemplate(
                type = EventType.VISITOR_ARRIVAL,
                title = "受害者家属来信",
                description = "一封来自受害者家属的信被送到办公室：‘我不一定原谅，但我想知道他有没有变。’",
                choices = listOf(
                    EventChoice("启动修复性对话", 1200L, 4, deltaReputation = 5, deltaRehab = 35, buffText = "一次克制而艰难的对话开始了"),
                    EventChoice("先做心理评估", 600L, deltaRehab = 18, buffText = "评估避免了二次伤害"),
                    EventChoice("暂不接触", buffText = "信被慎重封存")
                ),
                conditions = EventConditions(minPrisoners = 10, minSkillLevel = 2, minDay = 30)
            ),
            EventTemplate(
                type = EventType.INMATE_REQUEST,
                title = "小孩画的监狱",
                description = "探监结束后，桌上留下一张孩子画的监狱：高墙旁边有一个很小的太阳。",
                choices = listOf(
                    EventChoice("贴到改造教室", 100L, deltaMood = 6f, deltaReputation = 2, deltaRehab = 12, buffText = "那张画让课堂安静了几分钟"),
                    EventChoice("寄回给家属", deltaReputation = 1, buffText = "画被寄回，背面多了一句祝福"),
                    EventChoice("按遗留物处理", buffText = "画被放进失物箱")
                ),
                conditions = EventConditions(minPrisoners = 6, minDay = 18)
            ),
            EventTemplate(
                type = EventType.MEDIA_ATTENTION,
                title = "家属排队的雨天",
                description = "暴雨中，探监家属排了很长的队。照片被传到网上，评论开始发酵。",
                choices = listOf(
                    EventChoice("搭建临时候访棚", 1500L, 2, deltaReputation = 6, deltaScrutiny = -8, buffText = "候访秩序改善，舆论转向正面"),
                    EventChoice("开放分时预约", 700L, deltaReputation = 4, deltaTension = -3, buffText = "排队压力下降"),
                    EventChoice("强调安全规定", deltaReputation = -4, deltaScrutiny = 8, buffText = "规定没错，但人情味不足")
                ),
                conditions = EventConditions(minPrisoners = 12, minDay = 24)
            ),
            EventTemplate(
                type = EventType.MARKET_CRASH,
                title = "合作工厂倒闭",
                description = "长期合作的外包工厂突然倒闭，一批半成品压在车间里。",
                choices = listOf(
                    EventChoice("寻找新买家", 800L, deltaIndustry = 35, successChance = 0.65f, buffText = "半成品找到新买家", failNarrativeAppend = "新买家压价严重"),
                    EventChoice("内部改造成物资", deltaSupplies = 12, deltaIndustry = 8, buffText = "半成品被转为库存"),
                    EventChoice("低价清仓", -2500L, deltaIndustry = -10, buffText = "现金回笼但产业信誉受损")
                ),
                conditions = EventConditions(minSkillLevel = 3, requiredArea = "WORKSHOP", minDay = 35)
            )
        )
        // addAll appends the 34 templates in the order they are listed, after any entries already
        // in eventTemplates. Nothing here removes duplicates or checks titles, so running this
        // function twice leaves each of the 34 templates in the list twice, 68 entries from this
        // pack in all. Anything that picks from the list by position or counts matching entries
        // would then see doubled weight for these events. The pack itself is a read-only listOf
        // value and is not kept after this call; only its elements live on in eventTemplates.
        eventTemplates.addAll(pack)
    }
}
