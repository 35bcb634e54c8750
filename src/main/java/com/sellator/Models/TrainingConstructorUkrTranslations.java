/*
 * Builds, for each instance, a HashMap from integer keys 0–199 to Ukrainian text. The entries are
 * written in ascending key order by the anonymous subclass's initializer when the object is
 * created. The keys cover the same 0–199 range as the katakana word map in this package, but
 * nothing in this class ties one map to the other. The field is package-private and not final, so
 * code in the package can read, change or replace it, and get on a key outside 0–199 returns null.
 */
package com.sellator.Models;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one map from index to Ukrainian text. It has no methods: the model reads the field
 * directly.
 */
class TrainingConstructorUkrTranslations {
    // Ukrainian translations, keyed by index
    Map<Integer, String> translateUkr = new HashMap<Integer, String>(){{
        // Inside the anonymous subclass, this.put and a bare put do the same thing. Each key is
        // written once, so no entry replaces another and size() ends at 200. A value can be a
        // multi-word phrase rather than a single word.
        this.put(0, "медичний університет");
        this.put(1, "емпатія");
        this.put(2, "починати");
        this.put(3, "будівля станції");
        this.put(4, "собака");
        this.put(5, "шістсот");
        this.put(6, "втручання");
        this.put(7, "хронологічний звіт");
        this.put(8, "смуток");
        this.put(9, "вентилятор");      //10
        this.put(10, "звук сильного виштовхування");
        this.put(11, "людина");
        this.put(12, "морський монстр");
        this.put(13, "немовля");
        this.put(14, "запальний характер");
        this.put(15, "щасливчик");
        this.put(16, "квиток");
        // The apostrophe here is the typographic ’ (U+2019), not the ASCII '. An exact String
        // comparison with text typed using the ASCII character therefore returns false. The same
        // character appears at keys 58, 59, 87, 126, 167 and 196.
        this.put(17, "коров’яче молоко");
        this.put(18, "я");
        this.put(19, "будьмо! (тост)");       //20
        this.put(20, "корінь");
        this.put(21, "родич");
        this.put(22, "давні часи");
        this.put(23, "динозавр");
        // Two alternatives share one value, separated by a comma and a space. Any exact match has
        // to reproduce the whole string, comma included, and keys 32, 88 and 179 have the same
        // form.
        this.put(24, "молитися, возносити молитву");
        this.put(25, "з часів створення світу");
        this.put(26, "відпочинок");
        this.put(27, "морське узбережжя");
        this.put(28, "руйнувати");
        this.put(29, "спростовувати");
        this.put(30, "депозит");
        this.put(31, "чорний чай");
        this.put(32, "коментар, критика");
        this.put(33, "велика енциклопедія");
        this.put(34, "безумовно, абсолютно");
        this.put(35, "яловичина");
        this.put(36, "великий палець");
        this.put(37, "кімната");
        this.put(38, "пацієнт");
        this.put(39, "торговий майданчик, відділ в магазині");
        this.put(40, "космічна індустрія");
        this.put(41, "портрет");
        this.put(42, "фонетичний знак");
        this.put(43, "дякую");
        this.put(44, "артерія");
        this.put(45, "військові сили");
        this.put(46, "живопис маслом");
        this.put(47, "складний");
        this.put(48, "добрий ранок");
        this.put(49, "парадокс");
        this.put(50, "сотні");
        this.put(51, "горіхи");
        this.put(52, "ветеринарний шпиталь");
        this.put(53, "дощова хмара");
        this.put(54, "невмілий");
        this.put(55, "судження");
        this.put(56, "сьогодні та (або) завтра");
        this.put(57, "коробка, ящик");
        this.put(58, "м’яко");
        this.put(59, "голова сім’ї");
        this.put(60, "сухе молоко");
        // A spaced hyphen sits inside the value, as it also does at key 150, so a single entry can
        // be a full phrase with punctuation inside it.
        this.put(61, "матерія та розум - одне ціле");
        this.put(62, "в морі");
        this.put(63, "хокей");
        this.put(64, "гроші та товари");
        this.put(65, "для зимового використання");
        this.put(66, "обмінюватися привітаннями");
        this.put(67, "під рукою");
        this.put(68, "свист, звук вітру");
        this.put(69, "почати співати");
        this.put(70, "занепокоєння");
        this.put(71, "прохолодний");
        this.put(72, "танцювати");
        this.put(73, "непроханий гість");
        this.put(74, "сто єн");
        this.put(75, "протягом");
        this.put(76, "письмовий запит");
        this.put(77, "червоний фон");
        this.put(78, "турист");
        this.put(79, "продовжувати йти");
        this.put(80, "управління");
        this.put(81, "музичний критик");
        this.put(82, "здоровий, бадьорий");
        this.put(83, "вічне життя");
        this.put(84, "поворот долі");
        this.put(85, "опис природи");
        this.put(86, "сповнений брехні");
        this.put(87, "об’єкт");
        this.put(88, "гадати, оцінювати");
        this.put(89, "молитися");
        this.put(90, "підійматися");
        this.put(91, "мотивація");
        this.put(92, "типографія");
        this.put(93, "омана, хибність");
        this.put(94, "грати, розважатися");
        this.put(95, "правило");
        this.put(96, "дизайнер");
        this.put(97, "міграція, імміграція");
        this.put(98, "медсестра");
        this.put(99, "прайс-лист");
        this.put(100, "альтруїзм");
        this.put(101, "пройти, проникнути");
        // The number is written as the digit 8, while keys 5, 50, 74 and 146 spell their numbers
        // out in words.
        this.put(102, "8 мільйонів");
        this.put(103, "критична ситуація");
        this.put(104, "їдальня");
        this.put(105, "Кобе (місто)");
        this.put(106, "олівець");
        this.put(107, "вечірні сутінки");
        this.put(108, "велика тарілка, блюдо");
        this.put(109, "сила руки");
        this.put(110, "будівля");
        this.put(111, "взаємне кохання");
        this.put(112, "дата");
        this.put(113, "гідра");
        this.put(114, "доповнювати");
        this.put(115, "коньяк");
        this.put(116, "село біля моря");
        this.put(117, "директор");
        this.put(118, "абревіатура");
        this.put(119, "прогулянка");
        this.put(120, "йти в протилежному напрямку");
        this.put(121, "дитяча кімната");
        this.put(122, "найперший, найкращий");
        this.put(123, "крижаний дощ");
        this.put(124, "помилка");
        this.put(125, "темп, крок");
        this.put(126, "зап’ястя");
        this.put(127, "військовий трибунал");
        this.put(128, "музика");
        this.put(129, "ізольоване місце, скіт");
        this.put(130, "вербальний вираз");
        this.put(131, "квітковий пилок");
        this.put(132, "родина, члени родини");
        this.put(133, "робота");
        this.put(134, "плащ-дощовик");
        this.put(135, "книга за одну єну");
        this.put(136, "блакитне небо");
        this.put(137, "масло, нафта");
        this.put(138, "цілеспрямованість");
        this.put(139, "обережність");
        this.put(140, "спекотний, гарячий");
        this.put(141, "лише один раз");
        this.put(142, "вівторок");
        this.put(143, "хвороба");
        this.put(144, "завіса");
        this.put(145, "часто");
        this.put(146, "двісті");
        this.put(147, "гарні новини");
        this.put(148, "контекст");
        this.put(149, "птах домашній улюбленець");
        this.put(150, "життя та смерть - дві сторони однієї монети");
        this.put(151, "крокодил");
        this.put(152, "чорний дракон");
        this.put(153, "опади, снігопад");
        this.put(154, "субтропіки");
        this.put(155, "кавалерія");
        this.put(156, "космологія");
        this.put(157, "вітер");
        this.put(158, "зберігати (гроші)");
        this.put(159, "морський бриз");
        this.put(160, "перевізник");
        // Key 161 holds the same text as key 143, and key 184 the same text as key 147. The
        // mapping from key to text is therefore not one-to-one, and a reverse lookup from text to
        // key can match two keys.
        this.put(161, "хвороба");
        this.put(162, "темно-зелений");
        this.put(163, "необмежений бюджет");
        this.put(164, "тривалість життя");
        this.put(165, "неприйнятний");
        this.put(166, "орфографія");
        this.put(167, "особисті зв’язки");
        this.put(168, "емуляція");
        this.put(169, "повітряне охолодження");
        this.put(170, "пробачити людину за її помилку");
        this.put(171, "динаміка");
        this.put(172, "яловичий сир");
        this.put(173, "свист вітру");
        this.put(174, "гумор");
        this.put(175, "ідиома");
        this.put(176, "красиве місце");
        this.put(177, "стара дружба");
        this.put(178, "рік чи два");
        this.put(179, "компанія, фірма");
        this.put(180, "ставок");
        this.put(181, "коротка пауза");
        this.put(182, "пензлик");
        this.put(183, "околиця");
        this.put(184, "гарні новини");
        this.put(185, "олія сандалового дерева");
        this.put(186, "сумна історія");
        this.put(187, "відправник");
        this.put(188, "без звуку");
        this.put(189, "взаємний");
        this.put(190, "день чи два");
        this.put(191, "хвилина");
        this.put(192, "цей тиждень");
        this.put(193, "після");
        this.put(194, "надзвичайна сила");
        this.put(195, "резидент");
        this.put(196, "м’яке світло");
        this.put(197, "свіже листя");
        this.put(198, "стратег");
        // Key 199 is the last entry. With keys 0–199 written once each and none skipped, the map
        // ends with 200 entries.
        this.put(199, "жінка");
    }};
}
