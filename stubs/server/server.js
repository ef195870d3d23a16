// Stand-in for the app's web API. The app reads all its content from three hosts (api., natal. and
// static. in WebRepositoryImpl) that can't be reached; this one plain-http server on 127.0.0.1 serves
// the paths of all three. It is not the real service: every answer is computed from the request, with
// texts from the small files in data/ and the sky (moon calendar, natal charts) from astronomy-engine.
// Start: node stubs/server/server.js [--port N]   (default 8642; 0 picks a free port)
'use strict';
const http = require('http');
const zlib = require('zlib');
const fs = require('fs');
const path = require('path');
const A = require('astronomy-engine');

const data = name => JSON.parse(fs.readFileSync(path.join(__dirname, 'data', name + '.json'), 'utf8'));
const TEXT = { en: data('en'), ru: data('ru') };
const CELEBRITIES = data('celebrities'), SONGS = data('songs'), STATUS = data('status');
const SIGNS = ['aries', 'taurus', 'gemini', 'cancer', 'leo', 'virgo', 'libra', 'scorpio', 'sagittarius', 'capricorn',
  'aquarius', 'pisces'];
const ELEMENTS = ['fire', 'earth', 'air', 'water'], MODALITIES = ['cardinal', 'fixed', 'mutable'];
const RULERS = ['mars', 'venus', 'mercury', 'moon', 'sun', 'mercury', 'venus', 'pluto', 'jupiter', 'saturn', 'uranus',
  'neptune'];
const PLANETS = ['sun', 'moon', 'mercury', 'venus', 'mars', 'jupiter', 'saturn', 'uranus', 'neptune', 'pluto'];
const POINTS = ['ascendant', 'midheaven', ...PLANETS];
// name, angle, orb, level (-1: tense, drawn dashed), colour
const ASPECTS = [['conjunction', 0, 8, 0, '#D9CE1C'], ['sextile', 60, 5, 1, '#43A047'], ['square', 90, 7, -1, '#E53935'],
  ['trine', 120, 7, 1, '#005BBB'], ['opposition', 180, 8, -1, '#8E24AA']];
const QUARTERS = ['new-moon', 'first-quarter', 'full-moon', 'last-quarter'];
const BETWEEN = ['waxing-crescent', 'waxing-gibbous', 'waning-gibbous', 'waning-crescent'];
const DAY = 864e5, HOUR = 36e5, RAD = Math.PI / 180;

const norm = a => ((a % 360) + 360) % 360;
const signIndex = lon => Math.floor(norm(lon) / 30);
const signOf = lon => SIGNS[signIndex(lon)];
const ymd = ms => new Date(ms).toISOString().slice(0, 10);
const cap = s => s[0].toUpperCase() + s.slice(1);
const round = x => Math.round(x * 1e4) / 1e4;
const hash = s => { let h = 2166136261; for (const c of s) h = Math.imul(h ^ c.codePointAt(0), 16777619); return h >>> 0; };
// A choice that depends only on the seed, so the same date gives the same answer all day.
const pick = (list, ...seed) => list[hash(seed.join('|')) % list.length];
// {key} becomes vars.key; {Key} becomes vars.Key, or vars.key with a capital first letter.
const fill = (t, vars) => t.replace(/\{(\w+)\}/g, (m, k) => {
  const low = k[0].toLowerCase() + k.slice(1), v = vars[k] ?? vars[low];
  return v === undefined ? m : k in vars || k === low ? String(v) : cap(String(v));
});
// 00:00 UTC of the user's local date, the local date being UTC now shifted by tz whole hours.
const localToday = tz => Math.floor((Date.now() + tz * HOUR) / DAY) * DAY;

class HttpError extends Error { constructor(code, message) { super(message); this.code = code; } }
const need = (ok, message) => { if (!ok) throw new HttpError(400, message); };

// Geocentric ecliptic longitude (true equinox of date), degrees.
const longitude = (body, date) => body === 'moon' ? A.EclipticGeoMoon(date).lon
  : A.Ecliptic(A.GeoVector(cap(body), date, true)).elon;

// The form carries only the birth date, so the chart is cast for local mean noon at the birthplace.
// Houses are Porphyry: each quadrant between ASC, IC, DSC and MC is split in three, so cusp 1 is the
// ascendant and cusp 10 the midheaven, which the chart drawing reads as cusps[0] and cusps[9].
function chart(date, lng, lat) {
  const time = A.MakeTime(new Date(Date.parse(date + 'T12:00:00Z') - lng / 15 * HOUR));
  const planets = Object.fromEntries(PLANETS.map(p => [p, longitude(p, time)]));
  const eps = A.e_tilt(time).tobl * RAD, ramc = (A.SiderealTime(time) * 15 + lng) * RAD;
  const mc = norm(Math.atan2(Math.sin(ramc), Math.cos(ramc) * Math.cos(eps)) / RAD);
  const asc = norm(Math.atan2(Math.cos(ramc),
    -(Math.sin(ramc) * Math.cos(eps) + Math.tan(lat * RAD) * Math.sin(eps))) / RAD);
  const corners = [asc, mc + 180, asc + 180, mc], cusps = [];
  corners.forEach((c, i) => {
    const span = norm(corners[(i + 1) % 4] - c);
    for (let j = 0; j < 3; j++) cusps.push(norm(c + span * j / 3));
  });
  return { planets, asc, mc, cusps };
}
const houseOf = (lon, cusps) => 1 + cusps.findIndex((c, i) => norm(lon - c) < norm(cusps[(i + 1) % 12] - c));

// Aspects between the points of a and of b ({name: longitude}); each pair once when a and b are one set.
function aspects(a, b, orbScale) {
  const out = [], names = Object.keys(b);
  Object.keys(a).forEach((p, i) => names.forEach((q, j) => {
    if (a === b && j <= i) return;
    const apart = Math.abs(norm(a[p] - b[q] + 180) - 180);
    const aspect = ASPECTS.find(x => Math.abs(apart - x[1]) <= x[2] * orbScale);
    if (aspect) out.push({ aspect, p, q });
  }));
  return out;
}

function birth(form) {
  const num = k => { const v = form.get(k); return v && isFinite(v) ? Number(v) : NaN; };
  const date = form.get('date') || '', lng = num('longitude'), lat = num('latitude');
  need(/^\d{4}-\d\d-\d\d$/.test(date) && !isNaN(Date.parse(date)) && Math.abs(lng) <= 180 && Math.abs(lat) <= 90,
    'form fields: date (yyyy-MM-dd), longitude (-180..180), latitude (-90..90)');
  return chart(date, lng, lat);
}

// Celebrities are ranked by the signs their Sun, Moon, Mercury, Venus and Mars share with the chart (at
// noon UTC of their birthday: no birth times here); a shared element counts half.
const LIKENESS = { sun: 3, moon: 2, mercury: 1, venus: 1.5, mars: 1.5 };
const LIKENESS_TOTAL = Object.values(LIKENESS).reduce((x, y) => x + y);
const CELEBRITY_SIGNS = CELEBRITIES.map(c => {
  const time = A.MakeTime(new Date(c.born + 'T12:00:00Z'));
  return Object.fromEntries(Object.keys(LIKENESS).map(p => [p, signIndex(longitude(p, time))]));
});
const wiki = names => Object.fromEntries(Object.entries(names)
  .map(([l, n]) => [l, `https://${l}.wikipedia.org/w/index.php?search=${encodeURIComponent(n)}`]));

function celebrities(planets) {
  return CELEBRITIES.map((c, k) => {
    let score = 0;
    for (const [p, w] of Object.entries(LIKENESS)) {
      const mine = signIndex(planets[p]), theirs = CELEBRITY_SIGNS[k][p];
      score += mine === theirs ? w : mine % 4 === theirs % 4 ? w / 2 : 0;
    }
    return { similarity: Math.round(score / LIKENESS_TOTAL * 100) / 100, celebrity: c.id, localized_name: c.name,
      has_image: true, wiki: wiki(c.name) };
  }).sort((x, y) => y.similarity - x.similarity || x.celebrity.localeCompare(y.celebrity)).slice(0, 3);
}

function natalKeys(c) {
  const at = Object.assign({ ascendant: c.asc, midheaven: c.mc }, c.planets);
  const now = A.MakeTime(new Date()), sky = Object.fromEntries(PLANETS.map(p => [p, longitude(p, now)]));
  return {
    transits: aspects(sky, c.planets, 0.25).map(({ aspect, p, q }) =>
      ({ key: `${p}-${aspect[0]}-${q}`, point1: p, point2: q, aspect: aspect[0] })),
    planets_in_signs: POINTS.map(p => ({ point: p, sign: signOf(at[p]), key: `${p}-in-${signOf(at[p])}` })),
    signs_in_houses: c.cusps.map((l, i) => ({ key: `${signOf(l)}-in-${i + 1}`, house: String(i + 1), sign: signOf(l) })),
    planets_in_houses: PLANETS.map(p => {
      const h = houseOf(c.planets[p], c.cusps);
      return { point: p, house: String(h), key: `${p}-in-${h}` };
    }),
    celebrities: celebrities(c.planets),
  };
}

const natalImage = c => ({
  aspects: aspects(c.planets, c.planets, 1).map(({ aspect, p, q }) => ({
    aspect: { name: aspect[0], level: aspect[3], color: aspect[4] },
    point: { name: p, position: round(c.planets[p]) }, toPoint: { name: q, position: round(c.planets[q]) } })),
  planets: Object.fromEntries(PLANETS.map(p => [p, [round(c.planets[p])]])),
  cusps: c.cusps.map(round),
});

// 61 days, today (local date) at index 30. Each day is judged at local noon; a day holding the exact
// instant of a quarter (new moon, first quarter, full moon, last quarter) is named after it, other days
// after the stretch they fall in. The lunar day counts days from the last new moon, from 1.
function lunar(tz) {
  const off = tz * HOUR, first = localToday(tz) - 30 * DAY, quarters = [];
  for (let q = A.SearchMoonQuarter(new Date(first - off - 32 * DAY)); q.time.date < first - off + 62 * DAY;
    q = A.NextMoonQuarter(q)) quarters.push(q);
  return Array.from({ length: 61 }, (_, k) => {
    const day = first + k * DAY, noon = new Date(day + DAY / 2 - off), date = ymd(day);
    const event = quarters.find(q => ymd(q.time.date.getTime() + off) === date);
    const newMoon = quarters.filter(q => q.quarter === 0 && q.time.date <= noon).pop();
    return { date, day: Math.min(30, Math.floor((noon - newMoon.time.date) / DAY) + 1), house: null,
      sign: signOf(A.EclipticGeoMoon(noon).lon),
      phase: event ? QUARTERS[event.quarter] : BETWEEN[Math.floor(A.MoonPhase(noon) / 90)] };
  });
}

// Period start for the local date, and the planet whose sign frames the period's general line.
const PERIODS = {
  'daily/today': [d => d, 'moon'],
  'daily/tomorrow': [d => d + DAY, 'moon'],
  weekly: [d => d - (new Date(d).getUTCDay() + 6) % 7 * DAY, 'mars'],
  monthly: [d => Date.UTC(new Date(d).getUTCFullYear(), new Date(d).getUTCMonth(), 1), 'sun'],
  yearly: [d => Date.UTC(new Date(d).getUTCFullYear(), 0, 1), 'jupiter'],
};
// appointmentDate is the period start, as a wall-clock time marked UTC: that is what HoroscopeValidator
// compares with UTC now shifted by the offset.
const stamp = ms => ymd(ms) + 'T00:00:00Z';

// The period's planet, in its sign on the first day, falls in a house counted from each sign (whole
// sign houses from the Sun sign); the general line tells of that house.
function horoscopes(period, T, tz) {
  const [startOf, body] = PERIODS[period], start = startOf(localToday(tz)), h = T.horoscope;
  const at = signIndex(longitude(body, new Date(start + DAY / 2 - tz * HOUR)));
  const year = new Date(start).getUTCFullYear(), animal = T.years.animals[(year - 4) % 12];
  const meta = period !== 'yearly' ? {} : { cardTitle: fill(T.years.title, { animal }),
    subTitle: fill(T.years.share, { year, animal }), sharingTitle: fill(T.years.share, { year, animal }) };
  return { data: SIGNS.map((sign, i) => {
    const house = T.houses[(at - i + 12) % 12], seed = [period, ymd(start), sign];
    const vars = { period: h.periods[period], subj: T.points[body].subj || T.points[body].name,
      in: T.signs[SIGNS[at]].in, house: house.name, houseAbout: house.about };
    const content = h.sections.map((s, k) => ({ title: s.title,
      content: k ? [pick(s.lines, ...seed, k)] : [fill(pick(h.general, ...seed), vars), pick(h.advice, ...seed)] }));
    return { content, appointmentDate: stamp(start), sign, meta };
  }) };
}

// Today's best partner per sign and area: one of the signs in sextile, trine or opposition.
const matches = d => Object.fromEntries(SIGNS.map((s, i) => {
  const fits = SIGNS.filter((_, j) => [2, 4, 6].includes(Math.min((j - i + 12) % 12, (i - j + 12) % 12)));
  return [s, { relationships: pick(fits, d, s, 'r'), business: pick(fits, d, s, 'b'), money: pick(fits, d, s, 'm') }];
}));

const block = (title, subtitle, text) => ({ title, subtitle, text });
const entry = (key, type, locale, blocks, meta = {}) => ({ key, content: { text: blocks }, type, locale, meta });
const COMPATIBILITY = [75, 45, 85, 50, 95, 40, 65]; // by the distance between the signs, 0..6
const CONTENT = {
  sign: (T, loc) => SIGNS.map((s, i) => entry(s, 'sign', loc, [block(T.signs[s].name,
    fill(T.signSub, { element: T.elements[ELEMENTS[i % 4]].name, modality: T.modalities[MODALITIES[i % 3]].name }),
    [T.signs[s].about, cap(T.signs[s].traits) + '.', fill(T.ruler, { ruler: T.points[RULERS[i]].name })])])),
  compatibility: (T, loc) => SIGNS.flatMap((a, i) => SIGNS.slice(i).map((b, k) => {
    const d = Math.min(k, 12 - k), ea = T.elements[ELEMENTS[i % 4]], eb = T.elements[ELEMENTS[(i + k) % 4]];
    const names = { a: T.signs[a].name, b: T.signs[b].name };
    const percent = Math.max(0, Math.min(100, COMPATIBILITY[d] + hash(a + b) % 11 - 5));
    return entry(`${a}-${b}`, 'compatibility', loc, [block(fill(T.compat.title, names), T.compat.sub[d],
      [fill(T.compat.text[d], names),
        fill(ea === eb ? T.compat.elementsSame : T.compat.elements, { A: ea.name, B: eb.name, x: ea.brings, y: eb.brings })])],
    { percentage: percent + '%' });
  })),
  moon: (T, loc) => {
    const m = T.moon, days = Array.from({ length: 30 }, (_, k) => {
      const theme = m.themes[k % m.themes.length];
      return entry(`day-${k + 1}`, 'moon', loc, [block(fill(m.dayTitle, { n: k + 1 }), cap(theme),
        [fill(m.dayText, { theme: theme.toLowerCase() })])]);
    });
    const phases = [...QUARTERS, ...BETWEEN].map(p =>
      entry(`phase-${p}`, 'moon', loc, [block(T.phases[p].name, T.phases[p].sub, [T.phases[p].text])]));
    const signs = SIGNS.flatMap((s, i) => {
      const S = T.signs[s], el = T.elements[ELEMENTS[i % 4]], mo = T.modalities[MODALITIES[i % 3]];
      const title = fill(m.signTitle, { in: S.in });
      return [entry(`sign-${s}`, 'moon', loc, [block(title, fill(m.signSub, { traits: S.traits }),
        [fill(m.signText, { signAbout: S.about, in: S.in })])]),
      entry(`sign-${s}-t`, 'moon', loc, [block(title, null,
        [fill(m.good, { a: el.good, b: mo.good }), fill(m.bad, { a: el.bad, b: mo.bad })])])];
    });
    return [...days, ...phases, ...signs];
  },
  // Every key /v1/keys can give: <point>-in-<sign> and <sign>-in-<house>.
  natal: (T, loc) => [
    ...POINTS.flatMap(p => SIGNS.map(s => {
      const P = T.points[p], S = T.signs[s], v = { point: P.name, in: S.in, about: P.about, traits: S.traits,
        signAbout: S.about }, n = T.natal.point;
      return entry(`${p}-in-${s}`, 'natal', loc, [block(fill(n.title, v), cap(fill(n.sub, v)), n.text.map(t => fill(t, v)))]);
    })),
    ...SIGNS.flatMap(s => T.houses.map((H, i) => {
      const S = T.signs[s], v = { sign: S.name, hin: H.in, houseAbout: H.about, traits: S.traits, signAbout: S.about },
        n = T.natal.house;
      return entry(`${s}-in-${i + 1}`, 'natal', loc, [block(fill(n.title, v), cap(fill(n.sub, v)), n.text.map(t => fill(t, v)))]);
    })),
    // The sun-sign screen: ascendant-in-<sign>-for-<sun sign>.
    ...SIGNS.flatMap(a => SIGNS.map(s => {
      const A = T.signs[a], S = T.signs[s], v = { asc: A.name, sun: S.name, traits: A.traits, sunTraits: S.traits },
        n = T.natal.rising;
      return entry(`ascendant-in-${a}-for-${s}`, 'natal', loc, [block(fill(n.title, v), cap(fill(n.sub, v)), n.text.map(t => fill(t, v)))]);
    })),
  ],
};
const contentCache = new Map();
const content = (type, loc) => {
  if (!contentCache.has(type + loc)) contentCache.set(type + loc, CONTENT[type](TEXT[loc], loc));
  return contentCache.get(type + loc);
};

// PNG (8-bit RGB) drawn by rgb(x, y) -> [r, g, b].
const CRC = Array.from({ length: 256 }, (_, n) => {
  for (let k = 0; k < 8; k++) n = n & 1 ? 0xedb88320 ^ (n >>> 1) : n >>> 1;
  return n >>> 0;
});
const crc32 = buf => { let c = ~0; for (const b of buf) c = CRC[(c ^ b) & 255] ^ (c >>> 8); return ~c >>> 0; };
function png(w, h, rgb) {
  const raw = Buffer.alloc((w * 3 + 1) * h);
  for (let y = 0; y < h; y++) for (let x = 0; x < w; x++) raw.set(rgb(x, y), y * (w * 3 + 1) + 1 + x * 3);
  const chunk = (type, body) => {
    const typed = Buffer.concat([Buffer.from(type), body]), out = Buffer.alloc(typed.length + 8);
    out.writeUInt32BE(body.length, 0); typed.copy(out, 4); out.writeUInt32BE(crc32(typed), typed.length + 4);
    return out;
  };
  const ihdr = Buffer.alloc(13);
  ihdr.writeUInt32BE(w, 0); ihdr.writeUInt32BE(h, 4); ihdr.set([8, 2, 0, 0, 0], 8);
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr),
    chunk('IDAT', zlib.deflateSync(raw)), chunk('IEND', Buffer.alloc(0))]);
}
// Share background: a night-blue gradient with a scatter of stars.
const placeholder = () => png(270, 480, (x, y) => hash(`${x},${y}`) % 500 === 0 ? [255, 255, 255]
  : [10, 49 + Math.round(42 * y / 480), 83 + Math.round(104 * y / 480)]);
// Portrait or cover: a disc on a background, both in colours taken from the name.
const badge = (name, size) => {
  const h = hash(name), bg = [h & 255, (h >> 8) & 255, (h >> 16) & 255].map(c => 40 + c % 120);
  return png(size, size, (x, y) => Math.hypot(x - size / 2, y - size / 2) < size / 3 ? bg.map(c => c + 90) : bg);
};
// 4 s preview: eight notes of a pentatonic scale chosen by the song, 8 kHz 8-bit mono WAV.
function preview(id) {
  const rate = 8000, note = rate / 2, n = 8 * note, buf = Buffer.alloc(44 + n);
  buf.write('RIFF', 0); buf.writeUInt32LE(36 + n, 4); buf.write('WAVEfmt ', 8); buf.writeUInt32LE(16, 16);
  buf.writeUInt16LE(1, 20); buf.writeUInt16LE(1, 22); buf.writeUInt32LE(rate, 24); buf.writeUInt32LE(rate, 28);
  buf.writeUInt16LE(1, 32); buf.writeUInt16LE(8, 34); buf.write('data', 36); buf.writeUInt32LE(n, 40);
  for (let k = 0; k < 8; k++) {
    const f = pick([262, 294, 330, 392, 440, 523, 587, 659], id, k);
    for (let i = 0; i < note; i++) buf[44 + k * note + i] = 128 + Math.round(80 * Math.sin(2 * Math.PI * f * i / rate) * (1 - i / note));
  }
  return buf;
}
const binaryCache = new Map();
const binary = (type, key, make) => {
  if (!binaryCache.has(key)) binaryCache.set(key, make());
  return { type, bytes: binaryCache.get(key) };
};

const locale = q => { const l = q.get('locale'); need(l in TEXT, 'locale: en or ru'); return l; };
const tz = q => {
  const t = q.get('tz') ?? '0';
  need(/^-?\d+$/.test(t) && Math.abs(t) <= 14, 'tz: whole hours, -14..14');
  return Number(t);
};
const revision = (q, k) => { const v = q.get(k); need(/^\d+$/.test(v || ''), k + ': a number'); return Number(v); };
const FLAGS = ['today', 'tomorrow', 'weekly', 'monthly', 'yearly'];
const FLAG_PERIODS = ['daily/today', 'daily/tomorrow', 'weekly', 'monthly', 'yearly'];

const ROUTES = [
  ['GET', /^\/v2\/status$/, () => ({ applicationVersion: STATUS.applicationVersion, revisions: STATUS.revisions,
    serverUtcTime: new Date().toISOString(), up: true })],
  ['GET', /^\/v2\/greeting$/, (m, q) => {
    const loc = locale(q), d = localToday(tz(q)), g = TEXT[loc].greetings;
    return { greetings: Object.fromEntries(Object.keys(g).map(k => [k, pick(g[k], ymd(d), k)])),
      appointmentDate: stamp(d), locale: loc };
  }],
  ['GET', /^\/v2\/horoscope\/(daily\/today|daily\/tomorrow|weekly|monthly|yearly)$/, (m, q) => {
    const loc = locale(q), t = tz(q);
    // With the today..yearly flags (getYearlyHoroscopes) the answer maps each flag set to true to its list.
    if (m[1] === 'yearly' && FLAGS.some(f => q.has(f))) {
      return Object.fromEntries(FLAGS.map((f, i) => [f, FLAG_PERIODS[i]]).filter(([f]) => q.get(f) === 'true')
        .map(([f, p]) => [f, horoscopes(p, TEXT[loc], t)]));
    }
    return horoscopes(m[1], TEXT[loc], t);
  }],
  ['GET', /^\/v2\/horoscope\/matches$/, (m, q) => { locale(q); return matches(ymd(localToday(tz(q)))); }],
  ['GET', /^\/v2\/citation$/, (m, q) => {
    const loc = locale(q);
    return { ...pick(TEXT[loc].quotes, ymd(localToday(tz(q)))), locale: loc };
  }],
  ['GET', /^\/v2\/lunar$/, (m, q) => lunar(tz(q))],
  ['GET', /^\/v2\/song\/([^/]+)$/, (m, q, form, base) => {
    const sign = decodeURIComponent(m[1]);
    need(SIGNS.includes(sign), 'sign: one of ' + SIGNS.join(', '));
    locale(q);
    const list = SONGS[sign], k = list.indexOf(pick(list, ymd(localToday(tz(q))), sign)), song = list[k];
    const id = `${sign}-${k + 1}`;
    return { artists: [song.artist], images: [{ height: 300, url: `${base}cover/${id}.png`, width: 300 }],
      name: song.name, previewUrl: `${base}preview/${id}.wav`, songId: id,
      songUrl: `https://en.wikipedia.org/w/index.php?search=${encodeURIComponent(song.name + ' ' + song.artist)}` };
  }],
  ['GET', /^\/v2\/application-content\/(\w+)\/(\w+)(\/all)?$/, (m, q) => {
    need(m[1] in CONTENT, 'type: ' + Object.keys(CONTENT).join(', '));
    need(m[2] in TEXT, 'locale: en or ru');
    const all = content(m[1], m[2]), keys = q.getAll('keys[]');
    return m[3] ? all : all.filter(e => keys.includes(e.key));
  }],
  // No update by default: in place below the lowest supported revision, flexible when the store holds
  // the latest one and the app is older.
  ['GET', /^\/v2\/application\/updateStatus\/android$/, (m, q) => {
    const current = revision(q, 'currentRevision'), remote = revision(q, 'remoteRevision');
    return { shouldUpdateInPlace: current < STATUS.minRevision,
      shouldUpdateFlexible: current < STATUS.latestRevision && remote >= STATUS.latestRevision };
  }],
  ['POST', /^\/v1\/keys$/, (m, q, form) => natalKeys(birth(form))],
  ['POST', /^\/v1\/image-data$/, (m, q, form) => natalImage(birth(form))],
  ['GET', /^\/sharingPlaceholder$/, () => binary('image/png', 'placeholder', placeholder)],
  ['GET', /^\/cover\/(\w+-\d)\.png$/, m => binary('image/png', m[1], () => badge(m[1], 300))],
  ['GET', /^\/preview\/(\w+-\d)\.wav$/, m => binary('audio/wav', m[1] + '.wav', () => preview(m[1]))],
  // Celebrity portraits, which the app preloads from the static host as <celebrity>.jpg.
  ['GET', /^\/(\w+)\.jpg$/, m => {
    if (!CELEBRITIES.some(c => c.id === m[1])) throw new HttpError(404, 'no such image');
    return binary('image/png', m[1], () => badge(m[1], 200));
  }],
];

function handle(req, body) {
  const url = new URL(req.url, 'http://localhost');
  const route = ROUTES.find(([method, re]) => method === req.method && re.test(url.pathname));
  if (!route) throw new HttpError(404, `no such endpoint: ${req.method} ${url.pathname}`);
  // The app sends a bearer token on every API call; any token is accepted.
  if (/^\/v\d\//.test(url.pathname) && !/^Bearer \S/.test(req.headers.authorization || '')) {
    throw new HttpError(401, 'Authorization: Bearer <token> expected');
  }
  return route[2](url.pathname.match(route[1]), url.searchParams, new URLSearchParams(body),
    `http://${req.headers.host}/`);
}

const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', c => chunks.push(c));
  req.on('end', () => {
    let code = 200, type = 'application/json; charset=utf-8', out;
    try {
      const result = handle(req, Buffer.concat(chunks).toString());
      if (result.bytes) ({ type, bytes: out } = result); else out = JSON.stringify(result);
    } catch (e) {
      code = e.code || 500;
      out = JSON.stringify({ error: e.message });
      if (!e.code) console.error(e);
    }
    res.writeHead(code, { 'Content-Type': type, 'Content-Length': Buffer.byteLength(out) });
    res.end(out);
  });
});

const arg = process.argv.indexOf('--port');
const port = arg > 0 ? Number(process.argv[arg + 1]) : 8642;
if (!Number.isInteger(port) || port < 0 || port > 65535) {
  console.error('usage: node server.js [--port N]');
  process.exit(2);
}
server.listen(port, '127.0.0.1', () => console.log(`listening http://127.0.0.1:${server.address().port}/`));
